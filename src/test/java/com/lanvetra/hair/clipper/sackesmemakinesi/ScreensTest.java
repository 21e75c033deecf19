/*
 * Drives the app's screens under Robolectric and checks which activity each click, back press or
 * elapsed delay starts, and that the screen it left is finishing. open and assertOpened are also
 * used by the sound tests. assertAdThenOpened checks the countdown dialog shown while an
 * interstitial is pending. Ads come from the stub classes, whose static fill flags some tests set
 * before opening a screen and noAdFill clears after every test.
 */
package com.lanvetra.hair.clipper.sackesmemakinesi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/** The splash, the menu, the information screen and the two screens that may show an ad. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * fill is static on both stub classes, so a value set by one test would otherwise give ads to
     * the tests that run after it.
     */
    @After
    public void noAdFill() {
        InterstitialAd.fill = false;
        MaxInterstitialAd.fill = false;
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup runs create, start, resume and makes the window visible, so the buttons can be
        // clicked and the ad loads posted in onCreate have been answered.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Asserts that from has started screen and finished itself. */
    static void assertOpened(Class<? extends Activity> screen, Activity from) {
        // getNextStartedActivity removes the intent it returns, so each start can be checked only
        // once; if nothing was started it returns null and this line throws.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void splashOpensMenuAfter3800Ms() {
        // Created only: showing the screen moves the clock past the moment of the post.
        Saturasactivityi splash = Robolectric.buildActivity(Saturasactivityi.class).create().get();
        // 3799 ms plus the 1 ms below makes 3800, so the start has to happen exactly at 3800 ms
        // and not one millisecond earlier.
        ShadowLooper.idleMainLooper(3799, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertOpened(MainActivity.class, splash);
    }

    @Test
    public void menuOpensPrankChoiceAndInformation() {
        MainActivity menu = open(MainActivity.class);
        menu.findViewById(R.id.prankbutton).performClick();
        assertOpened(Categorychoose.class, menu);

        menu = open(MainActivity.class);
        menu.findViewById(R.id.informationbutton).performClick();
        assertOpened(HairInformation.class, menu);
    }

    @Test
    public void informationBackOpensMenu() {
        HairInformation information = open(HairInformation.class);
        information.onBackPressed();
        assertOpened(MainActivity.class, information);
    }

    @Test
    public void prankChoiceWithoutAdsOpensPranksAtOnceAndBackOpensMenu() {
        Categorychoose choice = open(Categorychoose.class);
        choice.findViewById(R.id.razorstartprank).performClick();
        assertOpened(Razormain_activity.class, choice);

        choice = open(Categorychoose.class);
        choice.findViewById(R.id.fartsoundprank).performClick();
        // Null means no dialog was created during this test, so without ads the fart screen opens
        // with no countdown.
        assertNull(ShadowDialog.getLatestDialog());
        assertOpened(Fartsoundmain_activity.class, choice);

        choice = open(Categorychoose.class);
        choice.onBackPressed();
        assertOpened(MainActivity.class, choice);
    }

    /** Counts the dialog down from 2, then opens next only once the ad is dismissed. */
    static void assertAdThenOpened(Class<? extends Activity> next, Activity from) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // Runs the tasks that are already due, such as the dialog's first update.
        ShadowLooper.idleMainLooper();
        assertEquals(from.getString(R.string.loadads), ((TextView) dialog.findViewById(R.id.textview18)).getText().toString());
        assertEquals("2", ((TextView) dialog.findViewById(R.id.textView17)).getText().toString());
        // After 2400 ms nothing has started yet; the 100 ms below bring the total to 2500 ms, by
        // which time the dialog is gone and the next screen has been started.
        ShadowLooper.idleMainLooper(2400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(from).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertOpened(next, from);
    }

    @Test
    public void fartWithGoogleAdCountsDownShowsItThenOpensFartSounds() {
        // With both flags set, both the Google load and the MAX load succeed when the screen
        // opens.
        InterstitialAd.fill = true;
        MaxInterstitialAd.fill = true;
        Categorychoose choice = open(Categorychoose.class);
        choice.findViewById(R.id.fartsoundprank).performClick();
        assertAdThenOpened(Fartsoundmain_activity.class, choice);
        // The Google ad took priority: the MAX one was left unshown.
        assertTrue(ReflectionHelpers.<MaxInterstitialAd>getField(choice, "maxInterstitialAd").isReady());

        // An ad that has expired fails to show, and the fart screen opens all the same.
        choice = open(Categorychoose.class);
        // The stub's ad expires at exactly one hour (3,600,000 ms, compared with >=), so after
        // this hour show reports a failure instead of a dismissal.
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
        choice.findViewById(R.id.fartsoundprank).performClick();
        assertAdThenOpened(Fartsoundmain_activity.class, choice);
    }

    @Test
    public void razorWithMaxReadyShowsItAndOpensRazorMenu() {
        // Only MAX answers with an ad here; the Google load fails.
        MaxInterstitialAd.fill = true;
        Categorychoose choice = open(Categorychoose.class);
        MaxInterstitialAd max = ReflectionHelpers.getField(choice, "maxInterstitialAd");
        assertTrue(max.isReady());
        choice.findViewById(R.id.razorstartprank).performClick();
        // showAd clears ready at once, and no looper time passes before assertOpened, so on this
        // path the razor menu is started within the click, with no countdown.
        assertFalse(max.isReady());
        assertOpened(Razormain_activity.class, choice);
    }

    @Test
    public void razorMenuWithoutAdOpensClipperSettingsAndMenu() {
        Razormain_activity razor = open(Razormain_activity.class);
        razor.findViewById(R.id.razorstartbutton).performClick();
        // The razor menu shows no dialog because the Google flag is off, so the clipper screen
        // opens straight away.
        assertNull(ShadowDialog.getLatestDialog());
        assertOpened(Hairtheme.class, razor);

        razor = open(Razormain_activity.class);
        razor.findViewById(R.id.razorsettingsbutton).performClick();
        assertOpened(ChooseSettings.class, razor);

        razor = open(Razormain_activity.class);
        razor.onBackPressed();
        assertOpened(MainActivity.class, razor);
    }

    @Test
    public void razorStartWithGoogleAdCountsDownShowsItThenOpensClipper() {
        // Only the Google flag is set, so the same countdown is expected as on the fart path.
        InterstitialAd.fill = true;
        Razormain_activity razor = open(Razormain_activity.class);
        razor.findViewById(R.id.razorstartbutton).performClick();
        assertAdThenOpened(Hairtheme.class, razor);

        razor = open(Razormain_activity.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
        razor.findViewById(R.id.razorstartbutton).performClick();
        assertAdThenOpened(Hairtheme.class, razor);
    }
}
