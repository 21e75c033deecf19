/*
 * Checks the settings screen and the two sound screens against the stored preferences and the
 * media players they create. setUp points the tests at the app's preference file, gives every
 * sound a length of 10 s, keeps every MediaPlayer created in players, and names each asset's data
 * source after its bytes. Together these let the tests tell which file or raw sound plays, and
 * which player was released.
 */
package com.lanvetra.hair.clipper.sackesmemakinesi;

import static com.lanvetra.hair.clipper.sackesmemakinesi.ScreensTest.assertOpened;
import static com.lanvetra.hair.clipper.sackesmemakinesi.ScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The settings, the clipper and the fart sounds. */
@RunWith(RobolectricTestRunner.class)
public class SoundsTest {
    /**
     * Must be the same file as the one the app reads, or stored choices would not reach the
     * screens.
     */
    SharedPreferences preferences;
    /**
     * Filled in creation order, so the last element is the player created by the most recent tap.
     */
    final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("androstarhairclipper", Context.MODE_PRIVATE);
        // The device's decoder is the host's part: every sound lasts 10 s here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Each player created is recorded, because the fart screen keeps its player out of the
        // tests' reach.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // An asset's data source is named by its bytes, so the file played can be told.
        DataSource.setFileDescriptorTransform((descriptor, offset) -> {
            // Only the first 4096 bytes from the asset's offset go into the name, and a shorter
            // file leaves zeros at the end of the buffer.
            ByteBuffer bytes = ByteBuffer.allocate(4096);
            try {
                new FileInputStream(descriptor).getChannel().read(bytes, offset);
            } catch (IOException e) {
                // A read failure fails the test instead of giving a data source name that matches
                // nothing.
                throw new AssertionError(e);
            }
            return Arrays.toString(bytes.array());
        });
    }

    static int resId(Drawable drawable) {
        // Gives the resource id the drawable was inflated from, so backgrounds and images can be
        // compared by id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void settingsStoreSoundAndVibrationThenContinueOpensMenu() {
        ChooseSettings settings = open(ChooseSettings.class);
        settings.findViewById(R.id.relativelayout1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listview);
        assertEquals(7, list.getAdapter().getCount());
        for (int i = 0; i < 7; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals("Sounds " + (i + 1), ((TextView) row.findViewById(R.id.textView3)).getText().toString());
        }
        // Position 2 is the third row, "Sounds 3", so the value stored is "sound3.mp3".
        list.performItemClick(null, 2, 2);
        assertEquals("sound3.mp3", preferences.getString("prefSounds", null));
        assertFalse(dialog.isShowing());

        CheckBox vibration = settings.findViewById(R.id.checkBox);
        vibration.performClick();
        // Each default is the opposite of the expected value, so the assertion passes only if the
        // click really wrote the key.
        assertFalse(preferences.getBoolean("prefVibration", true));
        vibration.performClick();
        assertTrue(preferences.getBoolean("prefVibration", false));

        settings.findViewById(R.id.button).performClick();
        assertOpened(MainActivity.class, settings);
    }

    @Test
    public void clipperTapPlaysChosenSoundVibratesAndAnimatesTapAgainStops() throws IOException {
        // commit writes at once, so the value is already there when the clipper reads it on
        // creation.
        preferences.edit().putString("prefSounds", "sound5.mp3").commit();
        Hairtheme clipper = open(Hairtheme.class);
        ImageView image = clipper.findViewById(R.id.imgClipper);
        ShadowVibrator vibrator = shadowOf((Vibrator) clipper.getSystemService(Context.VIBRATOR_SERVICE));

        image.performClick();
        MediaPlayer player = clipper.player;
        AssetFileDescriptor chosen = clipper.getAssets().openFd("sound5.mp3");
        // Both sides go through the byte-based names from setUp, so they are equal only when the
        // player was given the bytes of sound5.mp3.
        assertEquals(DataSource.toDataSource(chosen.getFileDescriptor(), chosen.getStartOffset(), chosen.getLength()),
                shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(R.drawable.bacgroundgreen, resId(clipper.findViewById(R.id.container).getBackground()));
        assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
        assertTrue(vibrator.isVibrating());
        // The clipper asks for a single 30000 ms vibration.
        assertEquals(30000, vibrator.getMilliseconds());

        image.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.bacgroundred, resId(clipper.findViewById(R.id.container).getBackground()));
        assertEquals(R.drawable.bacgroundstate2, resId(image.getDrawable()));
        assertTrue(vibrator.isCancelled());

        image.performClick();
        // The field is read again here rather than reusing player, so this passes whether the
        // clipper reuses the player or creates a new one.
        assertTrue(clipper.player.isPlaying());
        clipper.onBackPressed();
        assertOpened(Razormain_activity.class, clipper);
    }

    @Test
    public void clipperWithoutVibrationSettingPlaysSilentlyAndPauseStopsIt() {
        preferences.edit().putBoolean("prefVibration", false).commit();
        // The controller is kept so the activity can be paused after it has been set up.
        ActivityController<Hairtheme> controller = Robolectric.buildActivity(Hairtheme.class).setup();
        Hairtheme clipper = controller.get();
        clipper.findViewById(R.id.imgClipper).performClick();
        assertTrue(clipper.player.isPlaying());
        assertFalse(shadowOf((Vibrator) clipper.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        controller.pause();
        // Pausing the activity stops playback.
        assertFalse(clipper.player.isPlaying());
    }

    @Test
    public void fartTapPlaysItsSoundReplacingThePlayingOneAndFlashesA2() {
        Fartsoundmain_activity farts = open(Fartsoundmain_activity.class);
        GridView grid = farts.findViewById(R.id.listview);
        // Rows are named "Fart 1" to "Fart 15", so row k plays fart(k+1): row 4 plays fart5, row 7
        // fart8 and row 2 fart3.
        assertEquals(15, grid.getAdapter().getCount());
        View[] items = new View[15];
        for (int k = 0; k < 15; k++) {
            items[k] = grid.getAdapter().getView(k, null, grid);
            assertEquals("Fart " + (k + 1), ((TextView) items[k].findViewById(R.id.textView6)).getText().toString());
        }
        ImageView image = items[4].findViewById(R.id.imageView4);
        image.performClick();
        MediaPlayer first = players.get(players.size() - 1);
        assertEquals(R.raw.fart5, shadowOf(first).getSourceResId());
        assertTrue(first.isPlaying());
        // The first idle shows a2 right after the tap; 500 ms later the image is back to a1.
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.a2, resId(image.getDrawable()));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.a1, resId(image.getDrawable()));

        items[7].findViewById(R.id.imageView4).performClick();
        MediaPlayer second = players.get(players.size() - 1);
        // END is the state of a released player, so tapping another row releases the one that was
        // playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertEquals(R.raw.fart8, shadowOf(second).getSourceResId());
        assertTrue(second.isPlaying());

        // Once a sound has ended, its player is released too when another row is tapped.
        ShadowLooper.idleMainLooper(10000, TimeUnit.MILLISECONDS);
        assertFalse(second.isPlaying());
        items[2].findViewById(R.id.imageView4).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        assertEquals(R.raw.fart3, shadowOf(players.get(players.size() - 1)).getSourceResId());

        farts.onBackPressed();
        assertOpened(Categorychoose.class, farts);
    }
}
