package android.support.v4.media.session;

import app.handlers.AdManager;
import host.ActivityHost;

/**
 * Entry point the screens call on create, back and up to show an interstitial.
 */
public final class a {
    public static void a(ActivityHost activityHost) {
        AdManager.getInstance(activityHost).showAd(activityHost);
    }
}
