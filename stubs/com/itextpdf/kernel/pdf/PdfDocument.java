package com.itextpdf.kernel.pdf;

import java.io.IOException;

/**
 * Stand-in for iText's PdfDocument over Apache PDFBox; pages are numbered from 1.
 */
public final class PdfDocument {
    public final PdfReader reader;

    public PdfDocument(PdfReader reader) {
        this.reader = reader;
    }

    public int getNumberOfPages() {
        return reader.document.getNumberOfPages();
    }

    public PdfPage getPage(int pageNumber) {
        return new PdfPage(this, pageNumber);
    }

    public void close() throws IOException {
        reader.document.close();
    }
}
