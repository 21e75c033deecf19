/*
 * Shows a splash layout and, after a fixed 3800 ms delay, opens MainActivity and finishes itself.
 * The delayed start is posted on a Handler. onDestroy clears that Handler's queue, so the start
 * cannot fire after the splash is gone.
 */
package com.lanvetra.hair.clipper.sackesmemakinesi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.safedk.android.utils.Logger;

public class Saturasactivityi extends Activity {
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saturasactivityi);
        // The no-argument Handler is tied to the looper of the thread running onCreate, the main
        // thread, so the delayed run executes on it.
        handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                    openMainActivity();
            }
        },3800);
    }
    @Override
    protected void onDestroy() {
        // Leaving the splash early, by back, cancels the pending start of MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void openMainActivity(){
        Intent intent=new Intent(this,MainActivity.class);
        logAndStartActivity(Saturasactivityi.this,intent);
        // Finishing keeps the splash off the back stack, so back from MainActivity does not return
        // to it.
        finish();
    }

    /**
     * Logs the call, then starts the intent from the activity. A null intent does nothing.
     */
    public static void logAndStartActivity(Saturasactivityi activity, Intent intent) {
        // Logged before the null check, so a null intent still produces the log line.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanvetra/hair/clipper/sackesmemakinesi/Saturasactivityi;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
