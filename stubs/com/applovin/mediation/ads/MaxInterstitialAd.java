// Stand-in for AppLovin MAX (not served here). No ad server can be reached, so a load fails and
// the ad stays not ready unless a test has set fill; answers come on the main looper. showAd
// displays nothing, reports displayed then hidden, and the ad is used up.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    /** Set only by a test: loads then answer with an ad. */
    public static boolean fill = false;

    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean loaded = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = loaded;
            if (loaded) {
                listener.onAdLoaded(new MaxAd() {});
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError() {});
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd ad = new MaxAd() {};
        ready = false;
        listener.onAdDisplayed(ad);
        listener.onAdHidden(ad);
    }
}
