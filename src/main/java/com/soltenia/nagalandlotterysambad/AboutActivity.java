/*
 * Shows the About screen. On creation it calls AdManager's showAd, installs the toolbar as the
 * action bar with an up arrow, locks portrait and gives each of five tappable layouts its own
 * AboutClickListener. The listeners differ only in the int they receive, 0 to 4, and leaving by
 * back or up calls showAd again.
 */
package com.soltenia.nagalandlotterysambad;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.handlers.AdManager;

public class AboutActivity extends AppCompatActivity {

    /**
     * Base for the listener indices: adding 0 to 4 gives facebook 0, about 1, privacy 2, term 3
     * and disclaimer 4.
     */
    public static final int ZERO_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
       AdManager.getInstance(this).showAd(this);
        Toolbar toolbar = findViewById(R.id.mainToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("About Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        ConstraintLayout button = findViewById(R.id.facebook);
        LinearLayout abouts = findViewById(R.id.about);
        LinearLayout prv = findViewById(R.id.privacy);
        LinearLayout tou = findViewById(R.id.term);
        LinearLayout disc = findViewById(R.id.disclaimer);
        button.setOnClickListener(new app.handlers.AboutClickListener(this, ZERO_INDEX));
        abouts.setOnClickListener(new app.handlers.AboutClickListener(this, ZERO_INDEX + 1));
       // The disclaimer is wired before privacy and term, but each index comes from its own
       // offset, so this call order changes no numbers.
       disc.setOnClickListener(new app.handlers.AboutClickListener(this, ZERO_INDEX + 4));
 prv.setOnClickListener(new app.handlers.AboutClickListener(this, ZERO_INDEX + 2));
        tou.setOnClickListener(new app.handlers.AboutClickListener(this, ZERO_INDEX + 3));

    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed below already calls showAd, so going up runs showAd once there and once
        // more after finish.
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
