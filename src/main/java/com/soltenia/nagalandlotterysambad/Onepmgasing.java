/*
 * Shows the 1 PM screen: four grids of zero-padded random numbers that stay fixed for a day.
 * onCreate either makes a new set and stores it in the MyPrefs12 preferences file, or reads the
 * stored set back through loadSavedNumbers. loadSavedNumbers splits each comma-joined string and
 * hands it to fillGrid. The lastReset stamp is written after the number strings it guards. The
 * click listener and the posted runnables are given this activity, and the grids, digit views and
 * Random are assigned in onCreate before any of them is created.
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
import app.handlers.ResetRunnable;

public class Onepmgasing extends AppCompatActivity {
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
        // Inflates the same layout as the 6 PM screen, so the grid and digit view ids looked up
        // below exist in both.
        setContentView(R.layout.activity_sizpmgasing);
        setSupportActionBar(findViewById(R.id.toolbar));
        // getSupportActionBar is non-null here only because the toolbar was installed on the line
        // above.
        getSupportActionBar().setTitle("1 PM Target Number");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayout mainLayout = findViewById(R.id.main_layout);

        // Shows an ad now and then preloads the next one through the shared AdManager instance.
        AdManager.getInstance(this).showAd(this);
        AdManager.getInstance(this).preloadAd(this);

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
        // Random field read by randomDigit; it is set before the button listener is attached, so a
        // click cannot reach it unset.
        random = new Random();

        // The click handler receives this activity and selector 6; the 6 PM screen passes 7 to the
        // same class.
        generateButton.setOnClickListener(new actions.ActionClickListener(this, 6));
        //reset and load numbers

        // Get the current time
        long currentTime = System.currentTimeMillis();

        // Read when the values were last reset
        SharedPreferences prefs = getSharedPreferences("MyPrefs12", Context.MODE_PRIVATE);
        // Defaults to 0 when nothing is stored, so on first launch the difference below is the
        // whole epoch time and a new set is generated.
        long lastResetTime = prefs.getLong("lastReset", 0);

        // Check if 24 hours have passed since the last reset
        if (currentTime - lastResetTime > 24 * 60 * 60 * 1000) {
            Random random = new Random();

            // Create a SharedPreferences editor
            SharedPreferences.Editor editor = getSharedPreferences("MyPrefs12", Context.MODE_PRIVATE).edit();

            // Generate and save new random numbers for numbers1
            String[] numbers1 = new String[12];
            for (int i = 0; i < 12; i++) {
                // %02d pads to two digits, e.g. 7 becomes "07", so the first two grids hold 12
                // entries each from 00 to 99.
                numbers1[i] = String.format("%02d", random.nextInt(100));
            }
            // Stored as "07,42,..."; loadSavedNumbers splits on the same comma, which works
            // because every entry is digits only.
            String numbers1String = TextUtils.join(",", numbers1);
            editor.putString("numbers112", numbers1String);

            // Generate and save new random numbers for numbers2
            String[] numbers2 = new String[12];
            for (int i = 0; i < 12; i++) {
                numbers2[i] = String.format("%02d", random.nextInt(100));
            }
            String numbers2String = TextUtils.join(",", numbers2);
            editor.putString("numbers212", numbers2String);

            // Generate and save new random numbers for numbers3
            String[] numbers3 = new String[30];
            for (int i = 0; i < 30; i++) {
                // Three digits, 0 to 999, e.g. 42 becomes "042"; 30 entries.
                numbers3[i] = String.format("%03d", random.nextInt(1000));
            }
            String numbers3String = TextUtils.join(",", numbers3);
            editor.putString("numbers312", numbers3String);

            // Generate and save new random numbers for numbers4
            String[] numbers4 = new String[36];
            for (int i = 0; i < 36; i++) {
                // Four digits, e.g. 5 becomes "0005"; 36 entries.
                numbers4[i] = String.format("%04d", random.nextInt(10000));
            }
            String numbers4String = TextUtils.join(",", numbers4);
            editor.putString("numbers412", numbers4String);

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read made right afterwards already sees the new strings.
            editor.apply();
            // Posting to the main looper defers the runnable until onCreate has returned and the
            // layout is in place; this branch does not fill the grids directly.
            new Handler(Looper.getMainLooper()).post(new ResetRunnable(this, 1));
            // The stamp is the time read at the start of onCreate, and it is saved only after the
            // number strings.
            prefs.edit().putLong("lastReset", currentTime).apply();
        } else {
            // Inside the 24-hour window the stored set is shown again unchanged.
            loadSavedNumbers();
        }

    }

    /**
     * Rebuilds one grid with one styled TextView box per entry, in array order. The old boxes are
     * removed first, so a second call replaces the grid instead of appending to it. Padding and
     * margins are raw pixels, and the text size of 20 is in sp.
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
    public final boolean onSupportNavigateUp() {
        // Runs the back handling, which already shows an ad, then finishes the activity and asks
        // for an ad again.
        onBackPressed();
        finish();
        AdManager.getInstance(this).showAd(this);
        return true;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        AdManager.getInstance(this).showAd(this);

    }


    /**
     * Cancels any ViewPropertyAnimator running on this view, then posts a DigitRollRunnable with
     * mode 3 to the view's handler to run after delay milliseconds; the 6 PM screen passes mode 4.
     */
    public final void animateDigit(final TextView digitView, final String finalNumber, long delay) {
        // Stop any running animation, then show the digit after the delay
        digitView.animate().cancel();
        digitView.postDelayed(new DigitRollRunnable(this, digitView, finalNumber, 3), delay);
    }

    /**
     * Returns a single digit as text, "0" to "9", taken from the Random field, so onCreate must
     * have run first.
     */
    public final String randomDigit() {
        return String.valueOf(random.nextInt(10));
    }

    /**
     * Reads the same file and keys that onCreate writes and fills the grids one to four in turn. A
     * key or file name changed in one place must be changed in the other.
     */
    public final void loadSavedNumbers() {
        // Create a SharedPreferences object
        SharedPreferences prefs = getSharedPreferences("MyPrefs12", Context.MODE_PRIVATE);

        // Load saved random numbers for numbers1
        String numbers1Serialized = prefs.getString("numbers112", "");
        // Recovers the entries in their saved order, e.g. "07,42" gives ["07", "42"].
        String[] numbers1 = numbers1Serialized.split(",");
        fillGrid(gridNumbers1, numbers1);

        // Load saved random numbers for numbers2
        String numbers2Serialized = prefs.getString("numbers212", "");
        String[] numbers2 = numbers2Serialized.split(",");
        fillGrid(gridNumbers2, numbers2);

        // Load saved random numbers for numbers3
        String numbers3Serialized = prefs.getString("numbers312", "");
        String[] numbers3 = numbers3Serialized.split(",");
        fillGrid(gridNumbers3, numbers3);

        // Load saved random numbers for numbers4
        String numbers4Serialized = prefs.getString("numbers412", "");
        String[] numbers4 = numbers4Serialized.split(",");
        fillGrid(gridNumbers4, numbers4);


    }

}
