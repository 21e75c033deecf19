package com.lanvetra.hair.clipper.sackesmemakinesi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.safedk.android.utils.Logger;

/**
 * Shows its layout for 3800 ms, then opens MainActivity and finishes, so back from MainActivity
 * won't come here.
 */
public class Saturasactivityi extends Activity {
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saturasactivityi);
        handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                    metot1();
            }
        },3800);
    }
    @Override
    protected void onDestroy() {
        // Leaving the splash early, by back, cancels the pending start of MainActivity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void metot1(){
        Intent intent=new Intent(this,MainActivity.class);
        safedk_Saturasactivityi_startActivity_e30b71df89c606e697a96f690d321d49(Saturasactivityi.this,intent);
        finish();
    }

    /**
     * Logs the call, then starts p1 from p0. A null intent does nothing.
     */
    public static void safedk_Saturasactivityi_startActivity_e30b71df89c606e697a96f690d321d49(Saturasactivityi p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanvetra/hair/clipper/sackesmemakinesi/Saturasactivityi;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }
}
