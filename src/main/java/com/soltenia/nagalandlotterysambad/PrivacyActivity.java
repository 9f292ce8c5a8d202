/*
 * Shows the privacy policy page in a WebView with JavaScript on and with zoom and long presses
 * off, and shows an ad on entry and on back. If the WebView class cannot be loaded, it opens a
 * dialog with a settings shortcut and skips all WebView setup.
 */
package com.soltenia.nagalandlotterysambad;

import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.AdManager;
import app.handlers.LongClickSwallower;
import app.handlers.OpenSettingsDialogListener;
import app.handlers.PdfWebViewClient;

public class PrivacyActivity extends AppCompatActivity {
    public ProgressBar progressBar;
    public WebView webView;
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance(this).showAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        AdManager.getInstance(this).showAd(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Privacy Policy");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
// Lock screen orientation to portrait
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        progressBar = findViewById(R.id.progressBar_cyclic);
        try {
            // Loading the class by name turns a missing WebView into a caught
            // ClassNotFoundException before any WebView call is made.
            Class.forName("android.webkit.WebView");
        } catch (ClassNotFoundException e) {
            new AlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage("WebView is missing on your device. Please install or update WebView.")
                    .setPositiveButton("Open Settings", new OpenSettingsDialogListener(this))
                    .setNegativeButton("Cancel", null)
                    .setCancelable(true)
                    .show();
            // Leaves webView null and the progress bar as laid out, and none of the setup below
            // runs.
            return;
        }

// Initialize the WebView
        webView = findViewById(R.id.webview);

// Enable JavaScript
        WebSettings webSettings = webView.getSettings();
        // All settings are applied before loadUrl so that they take effect for the first page
        // load.
        webSettings.setJavaScriptEnabled(true);

// Set zoom capabilities to false
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);

// Suppress long presses
        webView.setOnLongClickListener(new LongClickSwallower(0));
        // Together with the long-click listener above, which gets selector 0 (the report screen
        // passes 1), this keeps a long press from vibrating the device.
        webView.setHapticFeedbackEnabled(false);

// Set WebViewClient to handle page loading
        webView.setWebViewClient(new PdfWebViewClient(this, 0));

// Load the URL
        webView.loadUrl("https://policy-site.example/privacy-policy.html");
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up returns just as Back does, including its ad; unlike the other screens, it does not
        // also call finish.
        onBackPressed();
        return true;
    }
}
