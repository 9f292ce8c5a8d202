/*
 * Shows a result PDF whose address arrives in the PDF_URL extra. onCreate checks the address and
 * binds the views, then loadPdf starts a PdfLoadTask with it. The task, the reload image and the
 * retry card built by addCard all receive this activity. pdfTask holds the latest task, which is
 * cancelled when a new one starts and when the activity is destroyed.
 */
package com.soltenia.nagalandlotterysambad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.AdManager;
import app.handlers.PdfLoadTask;
import app.handlers.ResultReloadClickListener;

public class ResultActivity extends AppCompatActivity {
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
        AdManager.getInstance(this).showAd(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        AdManager.getInstance(this).preloadAd(this);
// Lock screen orientation to portrait
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        insets.LayoutHelper.applyInsets(this);

        AdManager.getInstance(this).showAd(this);

        contentRoot = findViewById(android.R.id.content);
        pdfView = findViewById(R.id.pdfView);
        progressBar = findViewById(R.id.progressBar_cyclic);
        imageView = findViewById(R.id.ground_view1);

        // Retrieve the PDF URL from the intent extras
        pdfUrl = getIntent().getStringExtra("PDF_URL");

        // Validate PDF URL
        if (pdfUrl == null) {
            // With no address there is nothing to load, so the screen closes at once; the return
            // keeps the rest of onCreate, toolbar setup included, from running on a finishing
            // activity.
            Toast.makeText(this, "Try After some time", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Tapping the image reloads through selector 0, and the retry card built in addCard uses
        // selector 1.
        imageView.setOnClickListener(new ResultReloadClickListener(this, 0));

        // Loading starts before the toolbar is set up, once pdfUrl and the views are assigned.
        loadPdf();

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Can be called again, e.g. from a reload tap. The previous task is cancelled with
     * interruption allowed, and a new task object is created and stored, so pdfTask always refers
     * to the latest load.
     */
    public void loadPdf() {
        if (pdfTask != null) {
            pdfTask.cancel(true);
        }
        pdfTask = new PdfLoadTask(this, 1);
        pdfTask.execute(new String[]{pdfUrl});
    }

    /**
     * Takes the activity as a parameter. Inflates the card with the content root supplying layout
     * params but attachToRoot false, then adds it by hand as the root's last child. The reload
     * image is hidden, leaving the card's retry area. Each call adds another card, and cardView
     * keeps only the newest one.
     */
    public static void addCard(ResultActivity activity) {
        activity.cardView = LayoutInflater.from(activity).inflate(R.layout.ground_app_not_availabe_card, activity.contentRoot, false);
        activity.contentRoot.addView(activity.cardView);
        activity.imageView.setVisibility(View.GONE);
        LinearLayout retryButton = activity.cardView.findViewById(R.id.retry_button_container);
        retryButton.setOnClickListener(new ResultReloadClickListener(activity, 1));
    }

    /**
     * Requests cancellation of the current load so that it does not keep running for a destroyed
     * activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancel any ongoing AsyncTask
        if (pdfTask != null) {
            pdfTask.cancel(true);
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        finish();
        AdManager.getInstance(this).showAd(this);
        return true;
    }
}
