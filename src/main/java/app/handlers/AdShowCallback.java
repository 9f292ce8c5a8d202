/*
 * Ad lifecycle callback tied to one AdManager. A shown interstitial adds one to the hourly count
 * and saves it, together with lastResetTime, under "AdPrefs". A dismissal and a failed show both
 * drop the ad and preload the next one.
 */
package app.handlers;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Counts each shown interstitial into the hourly cap, then drops it and preloads the next.
 */
public final class AdShowCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final AppCompatActivity activity;

    public AdShowCallback(AdManager manager, AppCompatActivity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Incremented before saving, so the stored count already includes this ad; apply writes in
        // the background.
        manager.shownThisHour++;
        activity.getSharedPreferences("AdPrefs", Context.MODE_PRIVATE).edit()
                .putInt("adsShownThisHour", manager.shownThisHour)
                .putLong("lastResetTime", manager.lastResetTime)
                .apply();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.ad = null;
        manager.preloadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.ad = null;
        manager.preloadAd(activity);
    }
}
