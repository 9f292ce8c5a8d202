package com.soltenia.nagalandlotterysambad;

import android.os.Bundle;

import app.handlers.PdfLoadTask;
import app.handlers.PdfReloadClickListener;

/**
 * ResultActivity's twin for the merged and date-wise PDFs from the "PDF_URL" extra: the same
 * screen, loaded by PdfLoadTask mode 2 with PdfReloadClickListener on the reload image and the
 * retry card.
 */
public class WebthreepdfActivity extends ResultActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pdfUrl != null) {
            imageView.setOnClickListener(new PdfReloadClickListener(this, 0));
        }
    }

    /**
     * Cancels any earlier download so that only one delivers to the view.
     */
    @Override
    public void loadPdf() {
        if (pdfTask != null) {
            pdfTask.cancel(true);
        }
        pdfTask = new PdfLoadTask(this, 2);
        pdfTask.execute(new String[]{pdfUrl});
    }

    /**
     * Puts ResultActivity's "not available" card over the content; its retry removes it and loads
     * again through this screen's reload listener.
     */
    public static void showLoadFailure(WebthreepdfActivity activity) {
        ResultActivity.addCard(activity);
        activity.cardView.findViewById(R.id.retry_button_container)
                .setOnClickListener(new PdfReloadClickListener(activity, 1));
    }
}
