/*
 * Passes a callback's stream to a PDFView together with two listeners.
 */
package viewer;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import callbacks.PdfCallback;

/**
 * Hands the document stream and both listeners to the PDF view.
 */
public final class PdfConfigurator {
    public final PDFView pdfView;
    public final PdfCallback source;
    public OnLoadCompleteListener onLoad;
    public OnErrorListener onError;

    public PdfConfigurator(PDFView pdfView, PdfCallback source) {
        this.pdfView = pdfView;
        this.source = source;
    }

    /**
     * Both listeners are read when load runs, so onLoad and onError must be assigned first; the
     * stream comes from the callback given at construction.
     */
    public final void load() {
        pdfView.load(source.stream, onLoad, onError);
    }
}
