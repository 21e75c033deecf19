/*
 * Lists each string of sounds as one row showing only its text. The row count is the array length,
 * and both item and id are just the position.
 */
package com.lanvetra.hair.clipper.sackesmemakinesi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvetra.hair.clipper.sackesmemakinesi.R;

public class selectsoundadapter extends BaseAdapter {
    Activity activity;
    LayoutInflater layoutInflater;
    String[]sounds;


    public selectsoundadapter(String[] sounds, Activity activity) {
        this.sounds = sounds;
        this.activity = activity;
        layoutInflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return sounds.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the boxed position, not the string, so a caller needing the name must index
        // sounds itself.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is never reused. Inflating with a
        // null parent means the row's root layout parameters are not applied from the list.
        View row=layoutInflater.inflate(R.layout.selectsoundadapter,null);
        TextView textView=row.findViewById(R.id.textView3);
        textView.setText(sounds[position]);
    return row;
    }
}
