/*
 * Requests one interstitial with a default AdManagerAdRequest and sends the loaded ad or the load
 * error to a new AdLoadCallback for the same manager. AdManager.preloadAd posts this runnable to
 * run later.
 */
package callbacks;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.handlers.AdLoadCallback;
import app.handlers.AdManager;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Posted by AdManager.preloadAd: requests one interstitial, reported to AdLoadCallback.
 */
public final class PostedRunnable implements Runnable {
    public final int index;
    public final AdManager manager;
    public final AppCompatActivity activity;

    public PostedRunnable(int index, AdManager manager, AppCompatActivity activity) {
        this.index = index;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The activity is the load's context; each run starts a separate request.
        InterstitialAd.load(activity, "YOUR_AD_UNIT_ID", new AdManagerAdRequest.Builder().build(),
                new AdLoadCallback(manager));
    }
}
