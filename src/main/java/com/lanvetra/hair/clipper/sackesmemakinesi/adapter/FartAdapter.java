package com.lanvetra.hair.clipper.sackesmemakinesi.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvetra.hair.clipper.sackesmemakinesi.R;

/**
 * Each name in fartNames is paired with the raw sound at the same index in fartSounds.
 * fartSounds must be at least as long as fartNames, because getCount uses only the names.
 */
public class FartAdapter extends BaseAdapter {
 String [] fartNames;
 Activity activity;
 LayoutInflater layoutInflater;
 int[] fartSounds;
 /**
  * One player is shared by every row, so a tap on any row replaces whatever sound is currently
  * playing.
  */
 MediaPlayer mediaPlayer=null;
 public FartAdapter(String[] fartNames, int[] fartSounds, Activity activity) {
  this.fartNames = fartNames;
  this.fartSounds=fartSounds;
  this.activity = activity;
  this.layoutInflater=(LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
 }


 @Override
 public int getCount() {
  return fartNames.length;
 }

 @Override
 public Object getItem(int i) {
  return i;
 }

 @Override
 public long getItemId(int i) {
  return i;
 }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        @SuppressLint("ViewHolder") View row=layoutInflater.inflate(R.layout.fartadapter,null);
        TextView fartName=row.findViewById(R.id.textView6);
        ImageView fartImage=row.findViewById(R.id.imageView4);
        fartName.setText(fartNames[position]);
        fartImage.setImageResource(R.drawable.a1);

        fartImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first tap a player is created. If a sound is still playing, it is stopped
                // and released before the new one starts. If the last sound has ended, its player
                // is released and a new one created.
                if(mediaPlayer==null){
                    mediaPlayer=MediaPlayer.create(activity,fartSounds[position]);
                    mediaPlayer.start();
                }
                else if(mediaPlayer.isPlaying()){
                    if(mediaPlayer!=null){
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer=MediaPlayer.create(activity,fartSounds[position]);
                        mediaPlayer.start();
                    }}
                else {
                    mediaPlayer.release();
                    mediaPlayer=MediaPlayer.create(activity,fartSounds[position]);
                    mediaPlayer.start();

                }
                // A single 500 ms tick shows a2, then onFinish restores a1, giving a short pressed
                // look.
                CountDownTimer countDownTimer=new CountDownTimer(500,500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        fartImage.setImageResource(R.drawable.a2);
                    }

                    @Override
                    public void onFinish() {
                        fartImage.setImageResource(R.drawable.a1);
                    }
                };
                countDownTimer.start();
            }
        });



        return row;
    }
}
