/*
 * Play parses the typed frequency and rejects values outside 20 to 20000 Hz with an error on the
 * input. It then stops any tone already playing, fills one second of 16-bit mono samples and
 * streams them from a background thread until the track leaves the playing state. The track field
 * holds the current AudioTrack. stop and onDestroy stop and release that track and clear the
 * field, so a new play first ends the previous tone.
 */
package com.sound_checker.audio_frequency;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elmelin.musicplayer.R;

/**
 * Plays a sine tone of the typed frequency (20 to 20000 Hz) until stopped.
 */
public class MainActivity extends AppCompatActivity {
    static final int SAMPLE_RATE = 44100;
    private AudioTrack track;
    private EditText input;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tone_main);
        input = findViewById(R.id.frequency_input);
        status = findViewById(R.id.tone_status);
        findViewById(R.id.tone_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        findViewById(R.id.tone_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
                status.setText("Stopped");
            }
        });
    }

    private void play() {
        int frequency;
        try {
            frequency = Integer.parseInt(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty or non-numeric text becomes 0, which the range check below then rejects like
            // any other out-of-range value.
            frequency = 0;
        }
        if (frequency < 20 || frequency > 20000) {
            input.setError("Enter a frequency from 20 to 20000 Hz");
            return;
        }
        stop();
        // One second of samples, a whole number of cycles, written again and again while playing.
        final short[] samples = new short[SAMPLE_RATE];
        for (int i = 0; i < samples.length; i++) {
            // At 440 Hz, sample 25 is sin(2π·440·25/44100) ≈ sin(1.567) ≈ 1.0, which gives
            // 0.8·32767 ≈ 26213. The 0.8 factor keeps the peaks below full scale.
            samples[i] = (short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * Short.MAX_VALUE * 0.8);
        }
        final AudioTrack playing = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, samples.length * 2, AudioTrack.MODE_STREAM);
        playing.play();
        track = playing;
        new Thread() {
            @Override
            public void run() {
                // The loop ends once stop changes the play state, or once write returns zero or a
                // negative error code.
                while (playing.getPlayState() == AudioTrack.PLAYSTATE_PLAYING && playing.write(samples, 0, samples.length) > 0) {
                    // keeps the tone going
                }
            }
        }.start();
        status.setText("Playing " + frequency + " Hz");
    }

    private void stop() {
        if (track != null) {
            track.stop();
            track.release();
            track = null;
        }
    }

    @Override
    protected void onDestroy() {
        stop();
        super.onDestroy();
    }
}
