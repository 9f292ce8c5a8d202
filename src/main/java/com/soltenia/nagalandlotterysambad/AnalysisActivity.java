/*
 * Shows the result analysis screen. After showAd, toolbar setup and a portrait lock, it attaches a
 * PdfChartClickListener to thirteen views, each carrying a different int from 0 to 12. The six
 * cards are also kept in public fields, while the link and numbered views are wired straight from
 * findViewById. Back and up both end in AdManager's showAd.
 */
package com.soltenia.nagalandlotterysambad;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.handlers.AdManager;

public class AnalysisActivity extends AppCompatActivity {

    public CardView firstCard, secondCard, thirdCard,
            fourthCard, fifthCard, sixthCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis);
       AdManager.getInstance(this).showAd(this);
        Toolbar toolbar = findViewById(R.id.mainToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Result Analysis");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        firstCard = findViewById(R.id.first_card);
        secondCard = findViewById(R.id.second_card);
        thirdCard = findViewById(R.id.third_card);
        fourthCard = findViewById(R.id.fourth_card);
        fifthCard = findViewById(R.id.fifth_card);
        sixthCard = findViewById(R.id.sixth_card);

        // The six cards take indices 4 through 9 in card order; 0 to 3 go to the numbered views
        // further down.
        firstCard.setOnClickListener(new app.handlers.PdfChartClickListener(this, 4));
        secondCard.setOnClickListener(new app.handlers.PdfChartClickListener(this, 5));
        thirdCard.setOnClickListener(new app.handlers.PdfChartClickListener(this, 6));
        fourthCard.setOnClickListener(new app.handlers.PdfChartClickListener(this, 7));
        fifthCard.setOnClickListener(new app.handlers.PdfChartClickListener(this, 8));
        sixthCard.setOnClickListener(new app.handlers.PdfChartClickListener(this, 9));
        findViewById(R.id.link10).setOnClickListener(new app.handlers.PdfChartClickListener(this, 10));
        findViewById(R.id.link11).setOnClickListener(new app.handlers.PdfChartClickListener(this, 11));
        // The index does not follow the view id: link9 gets 12, while link10 and link11 get 10 and
        // 11, so pairing ids with numbers by name would wire them wrongly.
        findViewById(R.id.link9).setOnClickListener(new app.handlers.PdfChartClickListener(this, 12));

        // one3 to four3 take 0 to 3, completing the set so that every index from 0 to 12 is used
        // exactly once.
        findViewById(R.id.one3).setOnClickListener(new app.handlers.PdfChartClickListener(this, 0));
        findViewById(R.id.two3).setOnClickListener(new app.handlers.PdfChartClickListener(this, 1));
        findViewById(R.id.three3).setOnClickListener(new app.handlers.PdfChartClickListener(this, 2));
        findViewById(R.id.four3).setOnClickListener(new app.handlers.PdfChartClickListener(this, 3));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // onBackPressed below already calls showAd, so navigating up calls it twice, once there
        // and once after finish.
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
