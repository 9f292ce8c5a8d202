package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's error of an ad request or showing.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
