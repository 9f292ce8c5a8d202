/*
 * Runnable that starts MainActivity from the splash and then finishes the splash.
 */
package listeners;

import android.content.Intent;

import com.soltenia.nagalandlotterysambad.MainActivity;
import com.soltenia.nagalandlotterysambad.SplashActivity;

/**
 * Leaves the splash for the home screen.
 */
public final class SplashNavigator implements Runnable {
    public final int index;
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back on the home screen does not
        // return to it.
        activity.finish();
    }
}
