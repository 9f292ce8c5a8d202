/*
 * Opens the report page named by the pdf_url extra in a WebView after three checks: WebView setup
 * must not throw, a network must be connected, and the extra must be present. Ads are preloaded
 * and shown on entry, and shown again on back and up.
 */
package com.soltenia.nagalandlotterysambad;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.handlers.AdManager;
import app.handlers.LongClickSwallower;
import app.handlers.PdfWebViewClient;

public class ThirtydaysrepeatedActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public WebView webView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance(this).showAd(this);
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thirtydaysrepeated);
        AdManager.getInstance(this).preloadAd(this);

// Lock screen orientation to portrait
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        AdManager.getInstance(this).showAd(this);
        insets.LayoutHelper.applyInsets(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setTitle("Number Analysis Report..");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.progressBar_cyclic);
        // Any RuntimeException while finding or configuring the WebView brings up an error dialog
        // and ends onCreate before the network check.
        try {
            webView = findViewById(R.id.webview);
            WebSettings w = webView.getSettings();
            w.setJavaScriptEnabled(true);
            w.setSupportZoom(false);
            w.setBuiltInZoomControls(false);
            w.setDisplayZoomControls(false);
            webView.setOnLongClickListener(new LongClickSwallower(1));
            webView.setHapticFeedbackEnabled(false);
            // Removes any touch listener so that touches go to the WebView's own handling.
            webView.setOnTouchListener(null);
        } catch (RuntimeException e) {
            new AlertDialog.Builder(this).setTitle("Error").setMessage("WebView is missing on your device. Please install or update WebView.").setCancelable(true).show();
            return;
        }
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE, and a null active network
        // means no connection at all.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            Toast.makeText(this, "Your internet is off. Please check your connection.", Toast.LENGTH_LONG).show();
            // Both views are hidden so the screen does not show a spinner that never stops.
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            return;
        }
        // The key is lower case, unlike the PDF_URL extra that ResultActivity reads. With no
        // extra, nothing is loaded and the progress bar stays as laid out.
        String pdfUrl = getIntent().getStringExtra("pdf_url");
        if (pdfUrl != null) {
            // The client is set before loadUrl so that it handles this first load; it gets
            // selector 1 here and 0 on the privacy screen.
            webView.setWebViewClient(new PdfWebViewClient(this, 1));
            webView.loadUrl(pdfUrl);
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
