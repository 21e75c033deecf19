/*
 * Shows the menu layout and routes both buttons through one helper that starts the chosen activity
 * and then finishes this one, so the menu never stays under the screen it opened.
 */
package com.lanvetra.hair.clipper.sackesmemakinesi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Menu screen, opened after the splash and by every way back. Each button opens its screen and
 * finishes this one.
 */
public class MainActivity extends Activity {
    /**
     * Looked up in onCreate only after setContentView; before that the lookups would find no
     * views.
     */
    Button prankbutton, informationbutton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);

        prankbutton = findViewById(R.id.prankbutton);
        informationbutton = findViewById(R.id.informationbutton);

        prankbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(Categorychoose.class);
            }
        });
        informationbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(HairInformation.class);
            }
        });
    }

    private void open(Class<? extends Activity> screen) {
        startActivity(new Intent(MainActivity.this, screen));
        // Finishing right after the start request takes the menu off the back stack, so pressing
        // back on the new screen cannot return to this instance.
        finish();
    }
}
