/*
 * Menu of three target-number cards that all use ViewTargetNavClickListener, each with its own
 * selector. Entering the screen, back and up each ask the shared AdManager to show an ad.
 */
package com.soltenia.nagalandlotterysambad;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.handlers.AdManager;
import app.handlers.ViewTargetNavClickListener;

public class ViewtrgetnumberActivity extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance(this).showAd(this);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewtrgetnumber);
        AdManager.getInstance(this).showAd(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("Target Number");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

// Lock screen orientation to portrait
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        CardView card1 = findViewById(R.id.card_viewonypm);
        CardView card2 = findViewById(R.id.card_viewthreepm);
        CardView card3 = findViewById(R.id.card_viewsixpm);

        // Selectors 0, 1 and 2 follow the order card1, card2, card3; the number is the only
        // difference between the three listeners.
        card1.setOnClickListener(new ViewTargetNavClickListener(this, 0));

        card2.setOnClickListener(new ViewTargetNavClickListener(this, 1));


        card3.setOnClickListener(new ViewTargetNavClickListener(this, 2));


    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Runs the back behaviour with its ad, then finishes and requests one more ad.
        onBackPressed();
        finish();
        AdManager.getInstance(this).showAd(this);
        return true;
    }

}
