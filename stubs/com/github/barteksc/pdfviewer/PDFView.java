package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.InputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Stand-in for the PDF viewer library's view (not served; a renderer, so it draws nothing). It
 * parses the document with Apache PDFBox off the main thread and reports the page count, or the
 * error, on the main thread.
 */
public final class PDFView extends View {
    public int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(InputStream stream, OnLoadCompleteListener onLoad, OnErrorListener onError) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = stream; PDDocument document = Loader.loadPDF(in.readAllBytes())) {
                int pages = document.getNumberOfPages();
                main.post(() -> {
                    pageCount = pages;
                    onLoad.loadComplete(pages);
                });
            } catch (Exception e) {
                main.post(() -> onError.onError(e));
            }
        }, "PDFView-loader").start();
    }
}
