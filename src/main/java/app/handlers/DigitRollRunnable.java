package app.handlers;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * One step of the digit roll: slides the digit up, and TextAnimationListener puts the new digit
 * in place when the slide ends. Modes 2, 3 and 4 serve Eighpmgasing, Onepmgasing and Sizpmgasing.
 */
public final class DigitRollRunnable implements Runnable {
    public final AppCompatActivity activity;
    public final TextView view;
    public final String text;
    public final int mode;

    public DigitRollRunnable(AppCompatActivity activity, TextView view, String text, int mode) {
        this.activity = activity;
        this.view = view;
        this.text = text;
        this.mode = mode;
    }

    @Override
    public void run() {
        view.animate()
                .translationY(-view.getHeight())
                .setDuration(300)
                .setListener(new TextAnimationListener(activity, view, text, mode - 2))
                .start();
    }
}
