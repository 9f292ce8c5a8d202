/*
 * Hub screen with a banner ad and two cards, scan and target. Each card opens its destination
 * through ScanNavClickListener with selector 0 or 1. Entering, back and up also ask the shared
 * AdManager to show an ad.
 */
package com.soltenia.nagalandlotterysambad;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import app.handlers.AdManager;
import app.handlers.ScanNavClickListener;

public class ScantargetnymberActivity extends AppCompatActivity {

    public CardView scanCard, targetCard;
    public com.google.android.gms.ads.admanager.AdManagerAdView adView;
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance(this).showAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scantargetnymber);
        adView = findViewById(R.id.adView);
        // A default request with no extra parameters; loadAd fetches the banner into the adView
        // from the layout.
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adView.loadAd(adRequest);
        AdManager.getInstance(this).showAd(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Scan & Target Number");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
// Lock screen orientation to portrait
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Initialize CardViews
        scanCard = findViewById(R.id.card_scan_number);
        targetCard = findViewById(R.id.card_target_number);

        // Set OnClickListeners for each CardView
        scanCard.setOnClickListener(new ScanNavClickListener(this, 0));

        // Selector 1 goes with the target card and 0 with the scan card above; the number is the
        // only thing telling the two listeners apart.
        targetCard.setOnClickListener(new ScanNavClickListener(this, 1));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Back handling runs first, then finish, and then showAd is called again after the call
        // onBackPressed already makes.
        onBackPressed();
        finish();
        AdManager.getInstance(this).showAd(this);
        return true;
    }

}
