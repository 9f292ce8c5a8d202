/*
 * Shows the 6 PM screen with the same four-grid flow as the 1 PM screen, but using its own store:
 * the MyPrefs1 file and keys ending in 1. That separation lets each screen keep its own daily set.
 * A new set is generated at most once per 24 hours and otherwise read back through
 * loadSavedNumbers into fillGrid. After generation, an EnableRunnable is posted instead of the
 * grids being filled directly.
 */
package com.soltenia.nagalandlotterysambad;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

import app.handlers.AdManager;
import app.handlers.DigitRollRunnable;
import app.handlers.EnableRunnable;

public class Sizpmgasing extends AppCompatActivity {
    public GridLayout gridNumbers1, gridNumbers2, gridNumbers3, gridNumbers4;
    public TextView digitView1, digitView2, digitView3, digitView4;
    public TextView digitView5, digitView6, digitView7, digitView8;
    public Button generateButton;
    public Random random;
    public MediaPlayer mediaPlayer;
    public boolean pending = false;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the 1 PM screen, which is why the view ids below match there too.
        setContentView(R.layout.activity_sizpmgasing);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle("6 PM Target Number");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayout mainLayout = findViewById(R.id.main_layout);

        // Only shows an ad here; unlike the 1 PM screen, no preload call follows.
        AdManager.getInstance(this).showAd(this);

// Lock screen orientation to portrait
        setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        gridNumbers1 = findViewById(R.id.grid_numbers_1);
        gridNumbers2 = findViewById(R.id.grid_numbers_2);
        gridNumbers3 = findViewById(R.id.grid_numbers_3);
        gridNumbers4 = findViewById(R.id.grid_numbers_4);

        digitView1 = findViewById(R.id.digit1);
        digitView2 = findViewById(R.id.digit2);
        digitView3 = findViewById(R.id.digit3);
        digitView4 = findViewById(R.id.digit4);
        digitView5 = findViewById(R.id.digit5);
        digitView6 = findViewById(R.id.digit6);
        digitView7 = findViewById(R.id.digit7);
        digitView8 = findViewById(R.id.digit8);
        generateButton = findViewById(R.id.generateButton);
        random = new Random();

        // Selector 7 distinguishes this screen's click handling from the 1 PM screen, which uses
        // 6.
        generateButton.setOnClickListener(new actions.ActionClickListener(this, 7));
        //reset and load numbers
        // Get the current time
        long currentTime = System.currentTimeMillis();

        // Read when the values were last reset
        SharedPreferences prefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);
        // A missing stamp reads as 0, so the first launch always takes the generation branch.
        // After that, a new set is made only once more than 86,400,000 ms (24 hours) have passed
        // since the stored stamp.
        long lastResetTime = prefs.getLong("lastReset", 0);

        // Check if 24 hours have passed since the last reset
        if (currentTime - lastResetTime > 24 * 60 * 60 * 1000) {
            Random random = new Random();

            // Create a SharedPreferences editor
            SharedPreferences.Editor editor = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE).edit();

            // Generate and save new random numbers for numbers1
            String[] numbers1 = new String[12];
            for (int i = 0; i < 12; i++) {
                // Values 0 to 99 padded to two characters, e.g. 3 becomes "03", for the first two
                // 12-entry grids.
                numbers1[i] = String.format("%02d", random.nextInt(100));
            }
            // Comma-joined for one preference string; the split in loadSavedNumbers reverses it
            // because the entries contain only digits.
            String numbers1String = TextUtils.join(",", numbers1);
            editor.putString("numbers11", numbers1String);

            // Generate and save new random numbers for numbers2
            String[] numbers2 = new String[12];
            for (int i = 0; i < 12; i++) {
                numbers2[i] = String.format("%02d", random.nextInt(100));
            }
            String numbers2String = TextUtils.join(",", numbers2);
            editor.putString("numbers21", numbers2String);

            // Generate and save new random numbers for numbers3
            String[] numbers3 = new String[30];
            for (int i = 0; i < 30; i++) {
                // 30 entries of 000 to 999, e.g. 999 stays "999" and 8 becomes "008".
                numbers3[i] = String.format("%03d", random.nextInt(1000));
            }
            String numbers3String = TextUtils.join(",", numbers3);
            editor.putString("numbers31", numbers3String);

            // Generate and save new random numbers for numbers4
            String[] numbers4 = new String[36];
            for (int i = 0; i < 36; i++) {
                // 36 entries of 0000 to 9999, e.g. 123 becomes "0123".
                numbers4[i] = String.format("%04d", random.nextInt(10000));
            }
            String numbers4String = TextUtils.join(",", numbers4);
            editor.putString("numbers41", numbers4String);

            // The strings go into the in-memory store at once, so code posted below can read them
            // even before the disk write finishes.
            editor.apply();
            // Posted with selector 0 so that it runs on the main thread after onCreate returns.
            new Handler(Looper.getMainLooper()).post(new EnableRunnable(this, 0));
            // Stamped only after the four strings, using the time taken at the top of onCreate.
            prefs.edit().putLong("lastReset", currentTime).apply();
        } else {
            // Inside the window, the stored strings are redrawn unchanged.
            loadSavedNumbers();
        }

    }

    /**
     * Empties the grid, then adds one WRAP_CONTENT box per entry in array order, using pixel
     * padding and text at 20 sp.
     */
    public final void fillGrid(GridLayout gridLayout, String[] numbers) {
        gridLayout.removeAllViews(); // Remove any existing views from the GridLayout

        for (String number : numbers) {
            TextView numberBox = new TextView(this);
            numberBox.setText(number);
            numberBox.setPadding(30, 30, 30, 30);
            numberBox.setTextSize(20);
            numberBox.setTextColor(getResources().getColor(R.color.num));
            numberBox.setBackgroundResource(R.drawable.box_background);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = GridLayout.LayoutParams.WRAP_CONTENT;
            params.height = GridLayout.LayoutParams.WRAP_CONTENT;
            gridLayout.addView(numberBox, params);
            params.setMargins(15, 15, 15, 15); // Add margins
        }
    }



    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance(this).showAd(this);

    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The up arrow repeats the back behaviour, then finishes and asks for another ad.
        onBackPressed();
        finish();
        AdManager.getInstance(this).showAd(this);
        return true;
    }

    /**
     * Cancels any animation running on the view, then schedules a DigitRollRunnable in mode 4 (the
     * 1 PM screen uses 3) on the view after delay milliseconds.
     */
    public final void animateDigit(final TextView digitView, final String finalNumber, long delay) {
        // Stop any running animation, then show the digit after the delay
        digitView.animate().cancel();
        digitView.postDelayed(new DigitRollRunnable(this, digitView, finalNumber, 4), delay);
    }

    /**
     * One digit from "0" to "9", drawn from the Random field that onCreate assigns.
     */
    public final String randomDigit() {
        return String.valueOf(random.nextInt(10));
    }

    /**
     * Must use the same file name and keys as the generation branch of onCreate, or the grids come
     * up from a different store.
     */
    public final void loadSavedNumbers() {
        // Create a SharedPreferences object
        SharedPreferences prefs = getSharedPreferences("MyPrefs1", Context.MODE_PRIVATE);

        // Load saved random numbers for numbers1
        String numbers1Serialized = prefs.getString("numbers11", "");
        // Gives the entries back in saved order, e.g. "03,57" gives ["03", "57"].
        String[] numbers1 = numbers1Serialized.split(",");
        fillGrid(gridNumbers1, numbers1);

        // Load saved random numbers for numbers2
        String numbers2Serialized = prefs.getString("numbers21", "");
        String[] numbers2 = numbers2Serialized.split(",");
        fillGrid(gridNumbers2, numbers2);

        // Load saved random numbers for numbers3
        String numbers3Serialized = prefs.getString("numbers31", "");
        String[] numbers3 = numbers3Serialized.split(",");
        fillGrid(gridNumbers3, numbers3);

        // Load saved random numbers for numbers4
        String numbers4Serialized = prefs.getString("numbers41", "");
        String[] numbers4 = numbers4Serialized.split(",");
        fillGrid(gridNumbers4, numbers4);
    }
    }
