/*
 * Receives the interstitial load result for AdManager and writes it into the manager's ad and
 * loading fields.
 */
package app.handlers;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
  public final AdManager manager;

  public AdLoadCallback(AdManager adManager) {
    this.manager = adManager;
  }

  @Override
  public final void onAdFailedToLoad(LoadAdError loadAdError) {
    Log.e("AdManager", "Ad failed to load: " + loadAdError.getMessage());
    // Clearing loading lets a later preloadAd call try again. ad stays null, so showAd preloads
    // instead of showing.
    this.manager.ad = null;
    this.manager.loading = false;
  }

  @Override
  public final void onAdLoaded(InterstitialAd interstitialAd) {
    Log.d("AdManager", "Ad successfully loaded.");
    // Holding the ad with loading cleared makes preloadAd skip until this ad has been used.
    this.manager.ad = interstitialAd;
    this.manager.loading = false;
  }
}
