/*
 * Shows a category screen whose two buttons lead to the razor prank or the fart sound screen, with
 * an adaptive banner and two interstitial sources. onCreate sets up the banner, starts a Google
 * interstitial load through loadgecis, and creates the AppLovin MAX interstitial only after that
 * SDK reports it is initialized. The razor button shows the MAX ad if it is ready and moves on at
 * once. The fart button prefers the Google ad, shows it after a short countdown dialog, and
 * navigates only once that ad closes or fails to show. Every path starts the next screen and then
 * finishes this one.
 */
package com.lanvetra.hair.clipper.sackesmemakinesi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;

public class Categorychoose extends Activity{



    /**
     * Both listeners read the ad fields when the user taps, so an ad that finishes loading after
     * onCreate is still used.
     */
    Button razorprank, fartprank;
    private AdView adView;
    private FrameLayout adContainerView;
    /**
     * Google interstitial, set by the loadgecis callbacks. Null means it is not loaded, failed to
     * load, or was already shown or failed to show.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Stays null until the AppLovin init callback runs createInterstitialAd, so taps before then
     * skip it through the null checks.
     */
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Captures this activity when the object is built; the fart button uses it as the Dialog
     * context.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.categorychoose);

        // The completion listener is empty, so nothing waits for initialization and the banner and
        // interstitial requests are issued right after this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.ad_view_container);
        // The AdView is built in code and added to the container before loadBanner, which gives it
        // a size based on the display width.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_category_choose));
        adContainerView.addView(adView);
        loadBanner();
        // Requests the Google interstitial once per onCreate; nothing here loads it again after it
        // is shown or fails.
        loadgecis();

        // MAX mediation is selected before initializeSdk; the listener then creates and loads the
        // MAX interstitial.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // AppLovin SDK is initialized, start loading ads
                createInterstitialAd();
            }
        } );

        razorprank = findViewById(R.id.razorstartprank);
        fartprank = findViewById(R.id.fartsoundprank);

        razorprank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // showAd does not wait for the ad to close, so the razor screen starts right away;
                // if no MAX ad is ready, navigation happens without an ad.
                if (maxInterstitialAd != null && maxInterstitialAd.isReady())
                    maxInterstitialAd.showAd();

                Intent intent =new Intent(Categorychoose.this,Razormain_activity.class);
                logAndStartActivity(Categorychoose.this, intent);
                // Finishing drops this screen from the back stack; Fartsoundmain_activity's back
                // handler starts it again explicitly.
                finish();
            }
        });

        fartprank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A loaded Google ad takes priority over MAX on this button.
                if (mInterstitialAd != null) {

                    // The dialog is not cancelable, so the user cannot close the countdown before
                    // the ad is shown.
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.diaolog_ads);
                    final TextView timer = dialog.findViewById(R.id.textView17);
                    final TextView textWait = dialog.findViewById(R.id.textview18);
                    dialog.setCancelable(false);
                    dialog.show();

                    // 2500 ms with 1000 ms ticks: the integer division shows 2 at about 2500 ms
                    // left, then 1 at about 1500 ms left, and onFinish runs at about 2.5 seconds.
                    new CountDownTimer(2500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            textWait.setText(getString(R.string.loadads));
                            timer.setText(Integer.toString((int) (millisUntilFinished / 1000)));
                        }

                        @Override
                        public void onFinish() {
                            dialog.setCancelable(true);
                            dialog.dismiss();

                            // Navigation to the fart screen happens only in the callbacks below,
                            // once the ad is dismissed or fails to show, not after this call.
                            SpecialsBridge.interstitialAdShow(mInterstitialAd, Categorychoose.this);

                            // Dismissal and show failure both end in the same navigation, so the
                            // fart screen opens whatever the ad does.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    // Clearing the field means this ad object is never shown
                                    // twice.
                                    mInterstitialAd = null;
                                    Intent intent = new Intent(Categorychoose.this, Fartsoundmain_activity.class);
                                    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanvetra/hair/clipper/sackesmemakinesi/Categorychoose;->startActivity(Landroid/content/Intent;)V");
                                    BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
                                    startActivity(intent);
                                    finish();
                                }
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // An ad that cannot be shown is dropped as well, and the next
                                    // screen opens without it.
                                    onAdDismissedFullScreenContent();
                                }
                            });

                        }
                    }.start();

                } else {

                    // Without a Google ad, this is the same as the razor path: MAX if it is ready,
                    // then navigation at once.
                    if (maxInterstitialAd != null && maxInterstitialAd.isReady())
                        maxInterstitialAd.showAd();

                    Intent intent = new Intent(Categorychoose.this, Fartsoundmain_activity.class);
                    logAndStartActivity(Categorychoose.this, intent);
                    finish();
                }
            }
        });
    }

    /**
     * The default onBackPressed finishes this activity; MainActivity is then started explicitly,
     * so back always leads to the main menu.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        logAndStartActivity(this, new Intent(this, MainActivity.class));
        finish();
    }


    /**
     * Builds a default request and applies the adaptive size; the size has to be set before
     * loadAd.
     */
    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner API. For example, 1080
     * px at density 2.75 gives 392.7, which is truncated to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * The result arrives later in the callbacks; until onAdLoaded runs, mInterstitialAd stays null
     * and the fart button takes the else branch.
     */
    private void loadgecis(){

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.gecis_categorychoose),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Called from the AppLovin init listener. It creates the MAX interstitial, registers its
     * listener and starts the first load.
     */
    public void createInterstitialAd() {
        maxInterstitialAd = new MaxInterstitialAd( "YOUR_MAX_AD_UNIT_ID", this );

        maxInterstitialAd.setListener( new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {

            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {

            }

            // A display failure starts a new load so that a later isReady check can succeed; the
            // other events do nothing, so a hidden ad is not reloaded.
            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                maxInterstitialAd.loadAd();
            }
        });

        // Load the first ad
        maxInterstitialAd.loadAd();
    }

    /**
     * Logs, then starts the intent from the activity. A null intent is ignored.
     */
    public static void logAndStartActivity(Categorychoose activity,
            Intent intent) {
        // The log line comes before the null check, so a null intent is still logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanvetra/hair/clipper/sackesmemakinesi/Categorychoose;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
