package scanoptions;

/**
 * What the ticket scanner looks for: the barcode formats (256 = QR code) and whether it may zoom
 * in by itself.
 */
public final class MatchOptions {
    public final int formats;
    public final boolean autoZoom;

    public MatchOptions(int formats, boolean autoZoom) {
        this.formats = formats;
        this.autoZoom = autoZoom;
    }
}
