/*
 * Shows a grid of 15 fart sounds above an adaptive banner. onCreate sets up the banner, then hands
 * the parallel fartNames and fartSounds arrays to FartAdapter, which builds the grid from them.
 * Back leads explicitly to Categorychoose.
 */
package com.lanvetra.hair.clipper.sackesmemakinesi;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lanvetra.hair.clipper.sackesmemakinesi.adapter.FartAdapter;
import com.safedk.android.utils.Logger;

public class Fartsoundmain_activity extends Activity {



    /**
     * Labels for the grid. Entry i is paired with fartSounds[i], so both arrays hold 15 items in
     * the same order.
     */
    String fartNames[] = {"Fart 1", "Fart 2", "Fart 3", "Fart 4", "Fart 5", "Fart 6", "Fart 7", "Fart 8", "Fart 9"
            , "Fart 10", "Fart 11", "Fart 12", "Fart 13", "Fart 14", "Fart 15"};

    /**
     * Raw sound resources matching fartNames by index. Adding a sound needs an entry in both
     * arrays.
     */
    int fartSounds[] = {R.raw.fart1, R.raw.fart2, R.raw.fart3, R.raw.fart4, R.raw.fart5, R.raw.fart6, R.raw.fart7, R.raw.fart8,
    R.raw.fart9, R.raw.fart10, R.raw.fart11, R.raw.fart12, R.raw.fart13, R.raw.fart14, R.raw.fart15};

    MediaPlayer mediaPlayer = null;

    GridView gridView;

    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fartsoundmainactivity);

        // The completion listener is empty, so the banner request below does not wait for
        // initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The AdView is created in code and placed in the container; loadBanner then sizes it from
        // the display width and loads it.
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_fartsoundmain_activity));
        adContainerView.addView(adView);
        loadBanner();


        gridView = findViewById(R.id.listview);

            // The adapter gets both arrays and this activity as its context; the two arrays have
            // to stay the same length, since each name is paired with the sound at the same index.
            FartAdapter adapter = new FartAdapter(fartNames,fartSounds,this);
            gridView.setAdapter(adapter);

    }
    /**
     * The size must be set before loadAd; the request uses default settings.
     */
    private void loadBanner() {

        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the pixel width to dp for the adaptive banner. For example, 720 px at density 2.0
     * gives 360 dp.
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
     * The default handler finishes this activity, and Categorychoose is then started explicitly in
     * its place.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        logAndStartActivity(this,
                new Intent(this, Categorychoose.class));
        finish();
    }

    /**
     * Logs, then starts the intent from the activity. A null intent is ignored.
     */
    public static void logAndStartActivity(Fartsoundmain_activity activity,
            Intent intent) {
        // The log line comes before the null check, so a null intent is still logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanvetra/hair/clipper/sackesmemakinesi/Fartsoundmain_activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
