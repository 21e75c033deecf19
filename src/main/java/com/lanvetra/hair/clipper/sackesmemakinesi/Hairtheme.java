/*
 * Runs the clipper prank. Tapping the clipper image toggles looping playback of the chosen sound,
 * a two-frame animation, a green or red background, and vibration if it is enabled. The sound file
 * name and the vibration flag come from the androstarhairclipper preferences that ChooseSettings
 * writes. startClipper builds a fresh MediaPlayer through prepareMediaPlayer and stopClipper stops
 * it, while isPlaying records whether playback was started. onPause and onDestroy both stop the
 * clipper, and onDestroy also releases the player.
 */
package com.lanvetra.hair.clipper.sackesmemakinesi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.safedk.android.utils.Logger;

public class Hairtheme extends Activity{

    FrameLayout container;
    ImageView imgClipper;
    MediaPlayer player;
    AnimationDrawable clipperAnimation;
    Vibrator vibrator;
    SensorManager sensorManager;
    /**
     * Set to true only after player.start and to false only after a playing player is stopped; the
     * click handler uses it to choose between start and stop.
     */
    boolean isPlaying = false;
    String defaultSound;
    SharedPreferences sharedpreferences;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hairtheme);

        // The file name and mode match ChooseSettings, so this screen reads the choices stored
        // there.
        sharedpreferences = getApplicationContext().getSharedPreferences("androstarhairclipper", MODE_PRIVATE);

        container = findViewById(R.id.container);
        imgClipper = findViewById(R.id.imgClipper);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Built once and reused on every start, because ekrancalistir sets the same drawable each
        // time.
        clipperAnimation = createClipperAnimation();

        imgClipper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!isPlaying) {
                    startClipper();
                } else {
                    stopClipper();
                }
            }
        });

    }

    /**
     * Switches to the green background and starts the animation; the image set first is replaced
     * at once by the animation drawable.
     */
    public void ekrancalistir(){
        container.setBackgroundResource(R.drawable.bacgroundgreen);
        imgClipper.setImageResource(R.drawable.bacgroundstate2);

        imgClipper.setImageDrawable(clipperAnimation);
        if (clipperAnimation != null) {
            clipperAnimation.start();
        }
    }

    /**
     * Switches to the red background and the static image, which takes the animation drawable out
     * of the view, then stops the animation if it is running.
     */
    public void ekrandurdur(){
        container.setBackgroundResource(R.drawable.bacgroundred);
        imgClipper.setImageResource(R.drawable.bacgroundstate2);
        if (clipperAnimation != null && clipperAnimation.isRunning()) {
            clipperAnimation.stop();
        }
    }


    /**
     * The UI changes first, then a new player gets the asset data, then prepare runs
     * synchronously. Any exception is printed, and the check below decides whether playback
     * begins.
     */
    private  void startClipper() {
        if (!isPlaying) {
            try {
                ekrancalistir();
                prepareMediaPlayer();
                player.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // player is null only if no player was ever created; in that case nothing starts and
            // isPlaying stays false.
            if (player != null && !player.isPlaying()) {
                player.start();
                isPlaying = true;
                startVibration(true);
            }
        }
    }

    /**
     * With a player, this resets the UI and stops playback if it is playing. With no player yet,
     * it only runs prepareMediaPlayer, so pausing before the first start already creates a player
     * and fetches the vibrator.
     */
    private void stopClipper() {

        if (player != null) {
            ekrandurdur();

            if (player.isPlaying()) {
                player.stop();
                isPlaying = false;
                startVibration(false);
            }
        } else {
            prepareMediaPlayer();
        }
    }
    private void startVibration(boolean start) {

        // A missing key counts as true, so vibration stays on until ChooseSettings stores false;
        // when it is off, cancel is skipped as well.
        if(!sharedpreferences.getBoolean("prefVibration",true)){
            return;
        }
        if (start) {

            if (vibrator != null && vibrator.hasVibrator()) {
                // A single 30000 ms vibration, which stopClipper cancels earlier if the user stops
                // the clipper first.
                vibrator.vibrate(30000);

            }
        } else {

            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.cancel();

            }
        }
    }

    private void prepareMediaPlayer() {

        // The vibrator is fetched here, so startVibration finds it only after prepareMediaPlayer
        // has run at least once.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        try {

            // Falls back to sound1.mp3 when nothing has been chosen. If openFd throws, the catch
            // below runs before any player is replaced, so the earlier player stays.
            AssetFileDescriptor descriptor = getAssets().openFd(sharedpreferences.getString("prefSounds", "sound1.mp3"));

            // The player from an earlier start is released before it is replaced.
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            // Looping keeps the sound going until stopClipper stops it.
            player.setLooping(true);
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The descriptor is closed once setDataSource has returned, since the player no longer
            // needs it open.
            descriptor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stopping before super.onPause keeps the sound and vibration from running while the
        // screen is hidden.
        stopClipper();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The player is stopped and then released; the field is not cleared afterwards.
        stopClipper();
        if (player != null) {
            player.release();
        }
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // The default handler finishes this activity, and Razormain_activity is then started
        // explicitly.
        super.onBackPressed();
        logAndStartActivity(this,
                new Intent(this, Razormain_activity.class));
    }

    /**
     * Each frame lasts 50 ms, so two frames give a 100 ms cycle that repeats because the animation
     * is not one-shot. A drawable that resolves to null is skipped, which can leave the animation
     * with fewer frames.
     */
    public final AnimationDrawable createClipperAnimation() {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        Drawable frame1 = ContextCompat.getDrawable(this, R.drawable.bacgroundstate3);
        Drawable frame2 = ContextCompat.getDrawable(this, R.drawable.bacgroundstate4);

        if (frame1 != null) {
            animationDrawable.addFrame(frame1, 50);
        }
        if (frame2 != null) {
            animationDrawable.addFrame(frame2, 50);
        }
        animationDrawable.setOneShot(false);
        return animationDrawable;
    }

    /**
     * Logs, then starts the intent from the activity. A null intent is ignored.
     */
    public static void logAndStartActivity(Hairtheme activity, Intent intent) {
        // The log line comes before the null check, so a null intent is still logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanvetra/hair/clipper/sackesmemakinesi/Hairtheme;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

}
