// Stand-in for Google Mobile Ads (not served here): why an ad failed to show.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }
}
