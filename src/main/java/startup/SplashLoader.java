package startup;

import com.google.android.gms.ads.MobileAds;
import com.soltenia.nagalandlotterysambad.SplashActivity;

/**
 * Runs on the splash's worker thread: initialises the ads SDK.
 */
public final class SplashLoader implements Runnable {
    public final int index;
    public final SplashActivity activity;

    public SplashLoader(SplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void run() {
        MobileAds.initialize(activity);
    }
}
