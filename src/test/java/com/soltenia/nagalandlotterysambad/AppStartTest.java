/*
 * Drives the app's start under Robolectric. The splash screen's delayed hand-off to the home
 * screen is checked against the main looper's virtual clock. The home screen is then built from
 * the intent the splash sent, and a summary of its toolbar title and card labels is printed.
 */
package com.soltenia.nagalandlotterysambad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.MobileAds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the splash waits three seconds, then the home screen comes up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void splashOpensHomeAfterThreeSeconds() throws Exception {
        TestSupport.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2.9 s of virtual time is just short of the three-second delay, so nothing may have
        // started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // A further 0.2 s brings the clock to 3.1 s, past the delay, so the home intent is now
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The ads SDK is initialised on the splash's worker thread, so the test polls until that
        // flag flips rather than assuming it has finished.
        TestSupport.waitFor(() -> MobileAds.initialized);

        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StringBuilder screen = new StringBuilder("Screen reached: " + home.getClass().getSimpleName()
                + "\nToolbar title: " + home.getSupportActionBar().getTitle() + "\nCards:");
        for (CardView card : new CardView[] {home.cardMenu1, home.cardMenu2, home.cardMenu3,
                home.cardMenu4, home.cardMenu5, home.cardMenu6}) {
            // Each card's first child is read as its label, so this cast relies on the card layout
            // putting a TextView first.
            screen.append("\n  - ").append(((TextView) ((ViewGroup) card).getChildAt(0)).getText());
        }
        System.out.println(screen);
    }
}
