/*
 * Ties a seek bar to the music stream's volume. The bar's range is the stream's maximum volume
 * index and it starts at the current index, so one step of the bar is one volume step. After
 * setup, every change sets the stream volume and updates the label.
 */
package com.quantum_controller;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elmelin.musicplayer.R;

/**
 * Sets the music stream's volume with a slider.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.volume_main);
        final AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        final TextView value = findViewById(R.id.volume_value);
        SeekBar bar = findViewById(R.id.volume_bar);
        bar.setMax(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // The listener is attached only after this call, so setting the starting position does not
        // write the volume back.
        bar.setProgress(audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        value.setText("Volume: " + bar.getProgress());
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flags 0 sets the volume without showing the system volume panel or playing a
                // feedback sound.
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                value.setText("Volume: " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
