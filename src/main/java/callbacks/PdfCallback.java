package callbacks;

import java.io.InputStream;

/**
 * The document source handed to the PDF viewer.
 */
public final class PdfCallback {
    public final int index;
    public InputStream stream;

    public PdfCallback(int index) {
        this.index = index;
    }
}
