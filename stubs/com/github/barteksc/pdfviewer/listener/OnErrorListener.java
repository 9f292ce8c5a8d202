package com.github.barteksc.pdfviewer.listener;

/**
 * Stand-in for the PDF viewer library's error listener.
 */
public interface OnErrorListener {
    void onError(Throwable t);
}
