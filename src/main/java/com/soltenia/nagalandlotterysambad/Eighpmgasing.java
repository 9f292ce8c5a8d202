/*
 * Shows four grids of random numbers that stay fixed for a day, kept in the MyPrefs11 preferences
 * file. On creation, if more than 24 hours have passed since lastReset, it generates fresh
 * comma-joined lists for the four keys, saves them and posts a DelayedActionRunnable to the main
 * thread. Otherwise loadSavedNumbers splits the saved lists and populateGrid fills each grid with
 * one TextView per number. The generate button goes to an ActionClickListener with index 5.
 * scheduleTextUpdate posts a delayed DigitRollRunnable on one TextView, and randomDigit returns
 * one random digit.
 */
package com.soltenia.nagalandlotterysambad;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Random;

import app.handlers.AdManager;
import app.handlers.DigitRollRunnable;

public class Eighpmgasing extends AppCompatActivity {

    public GridLayout gridFirst, gridSecond, gridThird, gridFourth;
    public Random random;
 public TextView numberDigit8, numberDigit1, numberDigit2, numberDigit3, numberDigit6, numberDigit7, numberDigit5, numberDigit4;
  public Button generateButton;
    public boolean isPending = false;
  public MediaPlayer mediaPlayer;
    public static final int ZERO_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eighdpmgasing);
Toolbar toolbar = findViewById(R.id.mainToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("8 PM Target Number");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  LinearLayout layout = findViewById(R.id.get_result);       
 
        
         AdManager.getInstance(this).showAd(this);
      
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        gridFirst = findViewById(R.id.grid1);
        gridSecond = findViewById(R.id.grid2);
        gridThird = findViewById(R.id.grid3);
        gridFourth = findViewById(R.id.grid4);
      
       numberDigit1 = findViewById(R.id.first_digit);
        numberDigit2 = findViewById(R.id.second_digit);
        numberDigit3 = findViewById(R.id.third_digit);
        numberDigit4 = findViewById(R.id.fourth_digit);
        numberDigit5 = findViewById(R.id.fifth_digit);
        numberDigit6 = findViewById(R.id.sixth_digit);
        numberDigit7 = findViewById(R.id.seventh_digit);
        numberDigit8 = findViewById(R.id.eighth_digit);
     generateButton = findViewById(R.id.get_generate_number);
        random = new Random();

         generateButton.setOnClickListener(new actions.ActionClickListener(this, ZERO_INDEX + 5)
        );


        SharedPreferences prefs = getSharedPreferences("MyPrefs11", MODE_PRIVATE);
        long lastReset = prefs.getLong("lastReset", 0);
        long currentTime = System.currentTimeMillis();

        // 24 * 60 * 60 * 1000 is 86,400,000 ms and fits in an int; the subtraction is done in long
        // because currentTime is long. A missing lastReset reads as 0, so the first launch always
        // takes this branch.
        if (currentTime - lastReset > 24 * 60 * 60 * 1000) {  // Reset after 24 hours
            Random r = new Random();
            SharedPreferences.Editor editor = getSharedPreferences("MyPrefs11", MODE_PRIVATE).edit();
            String[] array1;

            String[] array2;
            String[] array3;
            String[] array4;

            // Generate and save grid-1 numbers
            int length = 12;
            int maxRange = 100;
            array1 = new String[length];
            // Each of the 12 values is drawn from 0 to 99 and padded by %02d, so 7 is stored as
            // 07.
            for (int i = 0; i < length; i++) {
                array1[i] = String.format("%02d", r.nextInt(maxRange));
            }
            StringBuilder builder1 = new StringBuilder();
            // Starting with element 0 and putting a comma before each later element gives a list
            // with no trailing comma, matching split(",") in loadSavedNumbers; this needs length
            // to be at least 1.
            builder1.append(array1[0]);
            for (int i = 1; i < length; i++) {
                builder1.append(",").append(array1[i]);
            }
            editor.putString("numbers111", builder1.toString());

            // Generate and save grid-2 numbers
            length = 12;
            maxRange = 100;
            array2 = new String[length];
            // Grid 2 follows the same rule as grid 1, 12 values from 00 to 99, stored under
            // numbers211.
            for (int i = 0; i < length; i++) {
                array2[i] = String.format("%02d", r.nextInt(maxRange));
            }
            StringBuilder builder2 = new StringBuilder();
            builder2.append(array2[0]);
            for (int i = 1; i < length; i++) {
                builder2.append(",").append(array2[i]);
            }
            editor.putString("numbers211", builder2.toString());

            // Generate and save grid-3 numbers
            length = 30;
            // Grid 3 holds 30 values from 0 to 999 padded by %03d; grid 4 below holds 36 values
            // from 0 to 9999 padded by %04d.
            maxRange = 1000;
            array3 = new String[length];
            for (int i = 0; i < length; i++) {
                array3[i] = String.format("%03d", r.nextInt(maxRange));
            }
            StringBuilder builder3 = new StringBuilder();
            builder3.append(array3[0]);
            for (int i = 1; i < length; i++) {
                builder3.append(",").append(array3[i]);
            }
            editor.putString("numbers311", builder3.toString());

            // Generate and save grid-4 numbers
            length = 36;
            maxRange = 10000;
            array4 = new String[length];
            for (int i = 0; i < length; i++) {
                array4[i] = String.format("%04d", r.nextInt(maxRange));
            }
            StringBuilder builder4 = new StringBuilder();
            builder4.append(array4[0]);
            for (int i = 1; i < length; i++) {
                builder4.append(",").append(array4[i]);
            }
            editor.putString("numbers411", builder4.toString());

            // apply updates the in-memory preferences at once and writes to disk later, so a later
            // read of MyPrefs11 in this process already sees the new lists.
            editor.apply();

            // Post a callback on the main thread
            new Handler(Looper.getMainLooper()).post(new app.handlers.DelayedActionRunnable(this, ZERO_INDEX));

            // Update SharedPreferences for last reset
            prefs.edit().putLong("lastReset", currentTime).apply();

        } else {
            loadSavedNumbers();
        }
    }

    
/**
 * Clears the grid first, so repeated calls replace its cells instead of adding to them; each
 * number becomes a black 20 sp TextView with 30 px padding on the grid item background, sized to
 * its content.
 */
public void populateGrid(GridLayout grid, String[] numbers) {
        grid.removeAllViews();
        for (String number : numbers) {
            TextView textView = new TextView(this);
            textView.setText(number);
            textView.setPadding(30, 30, 30, 30);
            textView.setTextSize(20f);
            
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setBackgroundResource(R.drawable.grid_item_background);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = GridLayout.LayoutParams.WRAP_CONTENT;
            params.height = GridLayout.LayoutParams.WRAP_CONTENT;

            grid.addView(textView, params);
            params.setMargins(15, 15, 15, 15); // Add some margins
           
        }
    }
    
  

    @Override
public boolean onSupportNavigateUp() {
        onBackPressed();
        // onBackPressed already calls showAd, so an up press triggers showAd twice.
        finish();
   AdManager.getInstance(this).showAd(this);
        return true;
    }
  @Override
public void onBackPressed() {
    super.onBackPressed();
   AdManager.getInstance(this).showAd(this);
}

public void scheduleTextUpdate(final TextView textView, final String newText, long delayMillis) {
    // Cancelling first stops any running view animation before the new roll; postDelayed runs the
    // DigitRollRunnable on the view's UI thread after delayMillis.
    textView.animate().cancel(); // Cancel any running animation
    textView.postDelayed(new DigitRollRunnable(this, textView, newText, 2), delayMillis);
}
public String randomDigit() {
    // nextInt(10) yields 0 to 9, so the result is always one character.
    return String.valueOf(random.nextInt(10));
}
public void loadSavedNumbers() {
    SharedPreferences prefs = getSharedPreferences("MyPrefs11", MODE_PRIVATE);
    // A missing key reads as "", and "".split(",") returns one empty string, so a grid with no
    // saved list shows a single blank cell.
    String numbers1 = prefs.getString("numbers111", "");
    String numbers2 = prefs.getString("numbers211", "");
    String numbers3 = prefs.getString("numbers311", "");
    String numbers4 = prefs.getString("numbers411", "");
  String[] array1 = numbers1.split(",");
    String[] array2 = numbers2.split(",");
    String[] array3 = numbers3.split(",");
    String[] array4 = numbers4.split(",");
 
    populateGrid(gridFirst, array1);
    populateGrid(gridSecond, array2);
    populateGrid(gridThird, array3);
    populateGrid(gridFourth, array4);
}

}
