package com.itextpdf.kernel.pdf.canvas.parser;

import com.itextpdf.kernel.pdf.PdfPage;

import java.io.IOException;

import org.apache.pdfbox.text.PDFTextStripper;

/**
 * Stand-in for iText's text extractor: hands on to Apache PDFBox's PDFTextStripper for one page.
 */
public final class PdfTextExtractor {
    public static String getTextFromPage(PdfPage page) throws IOException {
        PDFTextStripper stripper = new PDFTextStripper();
        stripper.setStartPage(page.pageNumber);
        stripper.setEndPage(page.pageNumber);
        return stripper.getText(page.document.reader.document);
    }
}
