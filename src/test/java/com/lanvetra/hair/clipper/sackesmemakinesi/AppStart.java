package com.lanvetra.hair.clipper.sackesmemakinesi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start. Robolectric is its host here, so this does the host's part and no more: it
 * starts the launcher activity that the manifest names, lets the splash's 3800 ms pass, and prints
 * the screen then showing (its activity and the words on its buttons).
 * Run it with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity showing = open(launch);
        ShadowLooper.idleMainLooper(3800, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(showing).getNextStartedActivity();
        if (next != null) {
            showing = open(next);
        }
        StringBuilder buttons = new StringBuilder();
        words(showing.getWindow().getDecorView(), buttons);
        System.out.println("Screen: " + showing.getClass().getSimpleName());
        System.out.println("Buttons:" + buttons);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void words(View view, StringBuilder buttons) {
        if (view instanceof Button) {
            buttons.append(" [").append(((Button) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                words(((ViewGroup) view).getChildAt(i), buttons);
            }
        }
    }
}
