package com.itextpdf.kernel.pdf;

/**
 * Stand-in for iText's PdfPage: one page, by its number, of a PdfDocument.
 */
public final class PdfPage {
    public final PdfDocument document;
    public final int pageNumber;

    public PdfPage(PdfDocument document, int pageNumber) {
        this.document = document;
        this.pageNumber = pageNumber;
    }
}
