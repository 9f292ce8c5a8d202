package com.itextpdf.kernel.pdf;

import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Stand-in for iText's PdfReader (iText is not used here for its licence): parses the stream with
 * Apache PDFBox.
 */
public final class PdfReader {
    public final PDDocument document;

    public PdfReader(InputStream inputStream) throws IOException {
        document = Loader.loadPDF(inputStream.readAllBytes());
    }
}
