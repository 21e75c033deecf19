/*
 * Shows a static information layout; back leads explicitly to MainActivity through the same
 * log-then-start helper the other screens use.
 */
package com.lanvetra.hair.clipper.sackesmemakinesi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.safedk.android.utils.Logger;

public class HairInformation  extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hairinformation);
    }

    @Override
    public void onBackPressed() {
        // The default handler finishes this activity before MainActivity is started.
        super.onBackPressed();
        logAndStartActivity(this,
                new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Logs, then starts the intent from the activity. A null intent is ignored.
     */
    public static void logAndStartActivity(HairInformation activity,
            Intent intent) {
        // The log line comes before the null check, so a null intent is still logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanvetra/hair/clipper/sackesmemakinesi/HairInformation;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
