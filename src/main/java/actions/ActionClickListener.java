/*
 * Handles the button of four screens, chosen by mode. Mode 4 starts a ticket QR scan on
 * CheckprizeActivity. Modes 5 and 6, and every other value, run the digit roll on Eighpmgasing,
 * Onepmgasing and Sizpmgasing. A roll disables the button, sets the screen's pending flag, starts
 * the generate sound and schedules eight digit updates one STEP apart, then posts one more
 * runnable on the button a STEP after the last digit starts. The three roll branches differ only
 * in the screen type, its field names, its digit method, the sound mode and the runnable they
 * post.
 */
package actions;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.soltenia.nagalandlotterysambad.CheckprizeActivity;
import com.soltenia.nagalandlotterysambad.Eighpmgasing;
import com.soltenia.nagalandlotterysambad.Onepmgasing;
import com.soltenia.nagalandlotterysambad.R;
import com.soltenia.nagalandlotterysambad.Sizpmgasing;

import app.handlers.DelayedActionRunnable;
import app.handlers.EnableRunnable;
import app.handlers.MediaCompletionListener;
import app.handlers.ResetRunnable;
import app.handlers.ScanResultListener;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Mode 4 scans a ticket's QR code. Modes 5, 6 and 7 generate the eight-digit number on the 8 PM,
 * 1 PM and 6 PM screens: the digits roll one after another, then the button comes back.
 */
public final class ActionClickListener implements View.OnClickListener {
    /** Gap between two digits starting to roll, in ms. */
    public static final long STEP = 300;
    /**
     * Picks the switch branch; the activity must be the screen type that branch casts to, or the
     * cast throws ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity activity;

    public ActionClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 4: {
                CheckprizeActivity self = (CheckprizeActivity) activity;
                // One listener takes the scanned text, the failure and the cancel.
                ScanResultListener listener = new ScanResultListener(self, 2);
                // startScan hands back a finished task, either succeeded with the scanned text or
                // failed with the scanner's exception, so either the success callback or the
                // failure callback fires.
                self.matcher.startScan()
                        .addOnSuccessListener(listener)
                        .addOnFailureListener(listener)
                        .addOnCanceledListener(listener);
                break;
            }
            case 5: {
                Eighpmgasing self = (Eighpmgasing) activity;
                // While a roll is running, further clicks return here with no side effects, so a
                // double tap does not start two rolls.
                if (self.isPending) {
                    return;
                }
                self.generateButton.setEnabled(false);
                self.isPending = true;
                // Stored on the screen, replacing any earlier player reference; sound mode 0
                // belongs to this 8 PM screen, and 1 and 2 to the other two.
                self.mediaPlayer = playSound(0);
                TextView[] digits = {self.numberDigit1, self.numberDigit2, self.numberDigit3, self.numberDigit4,
                        self.numberDigit5, self.numberDigit6, self.numberDigit7, self.numberDigit8};
                // Digit i starts after i * STEP ms: 0, 300 and so on up to 2100 ms for the eighth
                // digit.
                for (int i = 0; i < digits.length; i++) {
                    self.scheduleTextUpdate(digits[i], self.randomDigit(), i * STEP);
                }
                // (8 + 1) * 300 = 2700 ms, one STEP after the eighth digit is scheduled to start.
                self.generateButton.postDelayed(new DelayedActionRunnable(self, 1), (digits.length + 1) * STEP);
                break;
            }
            case 6: {
                Onepmgasing self = (Onepmgasing) activity;
                if (self.pending) {
                    return;
                }
                self.generateButton.setEnabled(false);
                self.pending = true;
                self.mediaPlayer = playSound(1);
                TextView[] digits = {self.digitView1, self.digitView2, self.digitView3, self.digitView4,
                        self.digitView5, self.digitView6, self.digitView7, self.digitView8};
                for (int i = 0; i < digits.length; i++) {
                    self.animateDigit(digits[i], self.randomDigit(), i * STEP);
                }
                self.generateButton.postDelayed(new ResetRunnable(self, 0), (digits.length + 1) * STEP);
                break;
            }
            default: {
                Sizpmgasing self = (Sizpmgasing) activity;
                if (self.pending) {
                    return;
                }
                self.generateButton.setEnabled(false);
                self.pending = true;
                self.mediaPlayer = playSound(2);
                TextView[] digits = {self.digitView1, self.digitView2, self.digitView3, self.digitView4,
                        self.digitView5, self.digitView6, self.digitView7, self.digitView8};
                for (int i = 0; i < digits.length; i++) {
                    self.animateDigit(digits[i], self.randomDigit(), i * STEP);
                }
                self.generateButton.postDelayed(new EnableRunnable(self, 1), (digits.length + 1) * STEP);
                break;
            }
        }
    }

    /**
     * Starts the short generate sound; MediaCompletionListener with the screen's mode frees it.
     */
    public final MediaPlayer playSound(int completionMode) {
        // Each click creates a new player from the raw resource; its completion listener gets this
        // activity and the caller's mode.
        MediaPlayer player = MediaPlayer.create(activity, R.raw.generate_sound);
        player.setOnCompletionListener(new MediaCompletionListener(activity, completionMode));
        player.start();
        return player;
    }
}
