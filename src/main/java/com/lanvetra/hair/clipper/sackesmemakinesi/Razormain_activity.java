/*
 * Shows a screen with a start button and a settings button, and begins loading one interstitial ad
 * as soon as it is created. The ad load and the start button share mInterstitialAd. The load
 * callback writes it, and the click handler reads it to choose a path. With an ad ready, a tap
 * shows a non-cancelable countdown dialog for 2.5 seconds, then shows the ad, and opens Hairtheme
 * once the ad is dismissed or fails to show. Without an ad, the tap opens Hairtheme at once.
 * Settings opens ChooseSettings, back opens MainActivity, and every one of these navigations
 * finishes this activity.
 */
package com.lanvetra.hair.clipper.sackesmemakinesi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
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

public class Razormain_activity extends Activity {
Button razorbutton;
Button razorsettings;
Context context=this;
/**
 * Null until the load in loadgecis succeeds, and null again after a failed load or once the ad is
 * dismissed. A tap on start before loading completes therefore skips the ad.
 */
private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.razormainactivity);
        // The initialization result is ignored, and loadgecis runs on the next line without
        // waiting for this listener.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadgecis();
        razorbutton=findViewById(R.id.razorstartbutton);
        razorsettings=findViewById(R.id.razorsettingsbutton);
        razorbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad path is taken only when a load has already finished successfully.
                // Otherwise the else branch navigates straight away.
                if (mInterstitialAd != null) {
                    final Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.diaolog_ads);
                    TextView timer = dialog.findViewById(R.id.textView17);
                    TextView textWait=dialog.findViewById(R.id.textview18);
                    // Non-cancelable so the countdown cannot be dismissed by back or an outside
                    // tap before the ad is shown.
                    dialog.setCancelable(false);
                    dialog.show();
                    // Runs 2500 ms with a tick about every 1000 ms, and the ad is shown only in
                    // onFinish.
                    CountDownTimer countDownTimer = new CountDownTimer(2500, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            textWait.setText(getString(R.string.loadads));
                            // The cast applies to millisUntilFinished before the division, so the
                            // value is whole seconds rounded down. For example, 2500 gives 2 and
                            // 1499 gives 1.
                            timer.setText(Integer.toString((int) millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            dialog.setCancelable(true);
                            dialog.dismiss();
                            SpecialsBridge.interstitialAdShow(mInterstitialAd, Razormain_activity.this);
                            // Hairtheme is opened only once the ad is dismissed or fails to
                            // show. Setting the reference to null first means this ad is never
                            // shown again.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    mInterstitialAd = null;
                                    Intent intent = new Intent(Razormain_activity.this, Hairtheme.class);
                                    Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanvetra/hair/clipper/sackesmemakinesi/Razormain_activity;->startActivity(Landroid/content/Intent;)V");
                                    // Report the launch after the ad for brand-safety tracking
                                    BrandSafetyUtils.detectAdClick(intent, "com.google.ads");
                                    startActivity(intent);
                                    // Finishing removes this screen from the back stack, so back
                                    // from Hairtheme does not return here.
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
                    };
                    countDownTimer.start();
                } else {
                    // Reached while the ad is still loading or after its load failed.
                    Intent intent = new Intent(Razormain_activity.this, Hairtheme.class);
                    logAndStartActivity(Razormain_activity.this,intent);
                    finish();
                }
            }
        });
        razorsettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Razormain_activity.this,ChooseSettings.class);
                logAndStartActivity(Razormain_activity.this,intent);
                finish();
            }
        });
    }
    /**
     * Requests an interstitial for the ad unit id held in the string resource
     * gecis_razormain_activity. The result arrives later through the callback. It is called only
     * from onCreate, so a used or failed ad is not reloaded on this screen.
     */
    private void loadgecis(){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,getString(R.string.gecis_razormain_activity),adRequest,new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The mInterstitialAd reference will be null until
                    // an ad is loaded.
                    mInterstitialAd = interstitialAd;

                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load leaves the field null, and the start button then opens
                    // Hairtheme without an ad.
                    mInterstitialAd = null;

                }

            });
    }
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is opened explicitly rather than relying
        // on whatever sits beneath on the back stack.
        Intent intent=new Intent(Razormain_activity.this,MainActivity.class);
        logAndStartActivity(Razormain_activity.this,intent);
        finish();
    }

    /**
     * Logs the call, then starts the intent from the activity. A null intent is ignored rather
     * than passed to startActivity.
     */
    public static void logAndStartActivity(Razormain_activity activity, Intent intent) {
        // The log line is written before the null check, so a null intent is still logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanvetra/hair/clipper/sackesmemakinesi/Razormain_activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
