package com.lanvetra.hair.clipper.sackesmemakinesi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.safedk.android.utils.Logger;

/**
 * Static information screen. It only sets its layout.
 */
public class HairInformation  extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hairinformation);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back always opens MainActivity and closes this screen.
        safedk_HairInformation_startActivity_caac9173ce0b6c435e7fe1597f6e4755(this,
                new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Logs, then starts p1 from p0. A null intent is ignored.
     */
    public static void safedk_HairInformation_startActivity_caac9173ce0b6c435e7fe1597f6e4755(HairInformation p0,
            Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanvetra/hair/clipper/sackesmemakinesi/HairInformation;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }
}
