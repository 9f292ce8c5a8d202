package com.soltenia.nagalandlotterysambad;

import android.os.Bundle;
import android.support.v4.media.session.a;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;

import host.ActivityHost;

import app.handlers.PdfLoadTask;
import app.handlers.PdfReloadClickListener;

/**
 * ResultActivity's twin for the merged and date-wise PDFs: downloads the "PDF_URL" extra and shows
 * it, with a retry card if loading fails.
 */
public class WebthreepdfActivity extends ActivityHost {
    public PDFView pdfView;
    public ProgressBar progressBar;
    public ImageView imageView;
    public String pdfUrl;
    public PdfLoadTask pdfTask;
    public ViewGroup contentRoot;
    public View cardView;
    public boolean pending = false;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        a.a(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webthreepdf);
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        a.a(this);

        contentRoot = findViewById(android.R.id.content);
        pdfView = findViewById(R.id.pdfView);
        progressBar = findViewById(R.id.progressBar_cyclic);
        imageView = findViewById(R.id.ground_view1);

        pdfUrl = getIntent().getStringExtra("PDF_URL");
        if (pdfUrl == null) {
            Toast.makeText(this, "Try After some time", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        imageView.setOnClickListener(new PdfReloadClickListener(this, 0));
        loadPdf();

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Cancels any earlier download so that only one delivers to the view.
     */
    public final void loadPdf() {
        if (pdfTask != null) {
            pdfTask.cancel(true);
        }
        pdfTask = new PdfLoadTask(this, 2);
        pdfTask.execute(new String[]{pdfUrl});
    }

    /**
     * Puts the "not available" card over the content; its retry removes it and loads again.
     */
    public static void showLoadFailure(WebthreepdfActivity activity) {
        activity.cardView = LayoutInflater.from(activity).inflate(R.layout.ground_app_not_availabe_card, activity.contentRoot, false);
        activity.contentRoot.addView(activity.cardView);
        activity.imageView.setVisibility(View.GONE);
        LinearLayout retryButton = (LinearLayout) activity.cardView.findViewById(R.id.retry_button_container);
        retryButton.setOnClickListener(new PdfReloadClickListener(activity, 1));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (pdfTask != null) {
            pdfTask.cancel(true);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        a.a(this);
        return true;
    }
}
