/*
 * Singleton that preloads and shows interstitial ads, capped at four shows per hour. The count and
 * the start of its window are kept in the AdPrefs shared preferences. preloadAd posts the load to
 * the main looper, and the loading flag and ad field, which AdLoadCallback updates, stop duplicate
 * loads. showAd resets the hourly window, checks the cap and connectivity, then shows the held ad
 * or starts a preload.
 */
package app.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

public final class AdManager {
  public static AdManager instance;
  public InterstitialAd ad;
  public long lastResetTime;
  public boolean loading;
  public int shownThisHour;

  /**
   * Synchronized so concurrent first calls build one instance. The activity is used only to read
   * the stored values, and a missing reset time defaults to now, which starts a fresh hour.
   */
  public static synchronized AdManager getInstance(AppCompatActivity activityHost) {
    if (instance == null) {
      AdManager adManager = new AdManager();
      adManager.loading = false;
      SharedPreferences sharedPreferences = activityHost.getSharedPreferences("AdPrefs", Context.MODE_PRIVATE);
      adManager.shownThisHour = sharedPreferences.getInt("adsShownThisHour", 0);
      adManager.lastResetTime = sharedPreferences.getLong("lastResetTime", System.currentTimeMillis());
      instance = adManager;
    }
    return instance;
  }

  public final void preloadAd(AppCompatActivity activityHost) {
    // A load already running or an ad already held makes this a no-op, so repeated calls don't
    // stack requests.
    if (this.loading || this.ad != null) {
      return;
    }
    // An empty ad unit ID only logs an error and leaves loading false.
    if (TextUtils.isEmpty("YOUR_AD_UNIT_ID")) {
      Log.e("AdManager", "Ad unit ID is missing or invalid.");
    } else {
      this.loading = true;
      // loading is set before posting, so calls made before the posted task runs return early.
      new Handler(Looper.getMainLooper()).post(new callbacks.PostedRunnable(5, this, activityHost));
    }
  }

  public final void showAd(AppCompatActivity activityHost) {
    long now = System.currentTimeMillis();
    // Reset the hourly counter once an hour has passed
    if (now - this.lastResetTime >= 3600000) {
      // Example: 3,600,000 ms is one hour, so a window that began at 0 ms is renewed at 3,600,000
      // ms. The new values are saved at once, so a restart keeps the window.
      this.shownThisHour = 0;
      this.lastResetTime = now;
      SharedPreferences.Editor editor =
          activityHost.getSharedPreferences("AdPrefs", Context.MODE_PRIVATE).edit();
      editor.putInt("adsShownThisHour", this.shownThisHour);
      editor.putLong("lastResetTime", this.lastResetTime);
      editor.apply();
    }
    // At four or more shows the call stops here without loading or showing anything.
    if (this.shownThisHour >= 4) {
      Log.d("AdManager", "Ad limit reached or no internet.");
      return;
    }
    NetworkInfo activeNetworkInfo =
        ((ConnectivityManager) activityHost.getSystemService("connectivity")).getActiveNetworkInfo();
    // Without a connected active network, nothing is shown and no preload starts.
    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
      Log.d("AdManager", "Ad limit reached or no internet.");
    } else if (this.ad != null) {
      Log.d("AdManager", "Showing ad...");
      this.ad.show(activityHost);
      this.ad.setFullScreenContentCallback(new AdShowCallback(this, activityHost));
    } else {
      Log.d("AdManager", "No ad to show. Preloading next ad.");
      preloadAd(activityHost);
    }
  }
}
