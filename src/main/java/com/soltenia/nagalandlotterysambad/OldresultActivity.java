/*
 * Shows the past results screen. After the showAd call, toolbar setup and a portrait lock, it
 * looks up eight cards and gives each its own OldresultClickListener. Leaving by back or up calls
 * AdManager's showAd again.
 */
package com.soltenia.nagalandlotterysambad;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.handlers.AdManager;

/**
 * List of past results. Each of the eight cards opens an OldresultClickListener with its position.
 */
public class OldresultActivity extends AppCompatActivity {

    /**
     * The fields are declared out of order, but the lookups in onCreate follow the numbers:
     * resultCard1 is old_first_card, and so on up to old_eighth_card.
     */
    public CardView resultCard2,
            resultCard1, resultCard3, resultCard4,
            resultCard5, resultCard6, resultCard7, resultCard8;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oldresult);
       AdManager.getInstance(this).showAd(this);
        Toolbar toolbar = findViewById(R.id.mainToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Old Lottery Result");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // If the device is in landscape, locking portrait here can make the system recreate the
        // activity, which runs onCreate and its showAd call again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        resultCard1 = findViewById(R.id.old_first_card);
        resultCard2 = findViewById(R.id.old_second_card);
        resultCard3 = findViewById(R.id.old_third_card);
        resultCard4 = findViewById(R.id.old_fourth_card);
        resultCard5 = findViewById(R.id.old_fifth_card);
        resultCard6 = findViewById(R.id.old_sixth_card);
        resultCard7 = findViewById(R.id.old_seventh_card);
        resultCard8 = findViewById(R.id.old_eighth_card);

        // Indices are zero-based: resultCardN gets N - 1, so the eight cards cover 0 through 7
        // with no gaps or repeats.
        resultCard1.setOnClickListener(new app.handlers.OldresultClickListener(this, 0));
        resultCard2.setOnClickListener(new app.handlers.OldresultClickListener(this, 1));
        resultCard3.setOnClickListener(new app.handlers.OldresultClickListener(this, 2));
      resultCard4.setOnClickListener(new app.handlers.OldresultClickListener(this, 3));
        resultCard5.setOnClickListener(new app.handlers.OldresultClickListener(this, 4));
        resultCard6.setOnClickListener(new app.handlers.OldresultClickListener(this, 5));
        resultCard7.setOnClickListener(new app.handlers.OldresultClickListener(this, 6));
        resultCard8.setOnClickListener(new app.handlers.OldresultClickListener(this, 7));
      
    }


    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed below already calls showAd, so an up press runs showAd twice, once inside
        // it and once after finish.
        onBackPressed();
        finish(); // Close the current activity
        AdManager.getInstance(this).showAd(this);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance(this).showAd(this);
    }
}
