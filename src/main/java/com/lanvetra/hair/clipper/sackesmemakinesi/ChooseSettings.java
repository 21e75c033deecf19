/*
 * Lets the user choose the clipper sound and turn vibration on or off, and writes both choices to
 * the preferences file that Hairtheme reads. Tapping the sound row opens a dialog list built from
 * soundNames; picking row i stores soundFiles[i] under prefSounds and closes the dialog. The
 * checkbox writes prefVibration on each change. The continue button opens MainActivity and
 * finishes this screen.
 */
package com.lanvetra.hair.clipper.sackesmemakinesi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.lanvetra.hair.clipper.sackesmemakinesi.adapter.selectsoundadapter;
import com.safedk.android.utils.Logger;

public class ChooseSettings extends Activity {


    SharedPreferences sharedpreferences;
    RelativeLayout soundLayout, vibrationLayout;

    Context context = this;

    /**
     * Labels handed to selectsoundadapter; the tapped list position is used as an index into
     * soundFiles.
     */
    String[] soundNames = {"Sounds 1", "Sounds 2", "Sounds 3", "Sounds 4", "Sounds 5", "Sounds 6", "Sounds 7"};
    /**
     * Parallel to soundNames: row i shows soundNames[i] and stores soundFiles[i]. Both arrays must
     * keep the same order and length. The entries are asset file names opened by Hairtheme.
     */
    String[] soundFiles = {"sound1.mp3", "sound2.mp3", "sound3.mp3", "sound4.mp3", "sound5.mp3", "sound6.mp3", "sound7.mp3"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choosesettings);

        // Same file name and MODE_PRIVATE as Hairtheme. Changing either side separates the
        // settings from the clipper screen.
        sharedpreferences = getApplicationContext().getSharedPreferences("androstarhairclipper", MODE_PRIVATE);

        soundLayout = findViewById(R.id.relativelayout1);
        vibrationLayout = findViewById(R.id.relativelayout3);

        // Nothing is written until the user toggles the box, so until then Hairtheme's default of
        // true applies to vibration.
        final CheckBox vibrationCheckBox = findViewById(R.id.checkBox);
        Button continueButton = findViewById(R.id.button);

        soundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new dialog and adapter are built on every tap of the sound row.
                final Dialog dialog = new Dialog(context);
                dialog.setTitle("select sounds");
                dialog.setContentView(R.layout.dialogselectsound);
                ListView listView = dialog.findViewById(R.id.listview);

                selectsoundadapter adapter = new selectsoundadapter(soundNames, ChooseSettings.this);
                listView.setAdapter(adapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                        // commit writes synchronously, so the choice is stored before the dialog
                        // closes and before Hairtheme can read it.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("prefSounds", soundFiles[position]);
                        editor.commit();
                        dialog.dismiss();

                    }
                });

                dialog.show();
            }
        });

        vibrationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Each branch stores the value of isChecked; Hairtheme treats a missing key as
                // true.
                if (isChecked) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putBoolean("prefVibration", true);
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    editor.putBoolean("prefVibration", false);
                    editor.commit();
                }
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after startActivity removes this screen from the back stack.
                Intent intent = new Intent(ChooseSettings.this, MainActivity.class);
                Logger.d("SafeDK-Special|SafeDK: Call> Lcom/lanvetra/hair/clipper/sackesmemakinesi/ChooseSettings;->startActivity(Landroid/content/Intent;)V");
                startActivity(intent);
                finish();
            }
        });

    }
}
