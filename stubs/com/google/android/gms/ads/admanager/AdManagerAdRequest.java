package com.google.android.gms.ads.admanager;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request; it carries no targeting.
 */
public final class AdManagerAdRequest {
    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
