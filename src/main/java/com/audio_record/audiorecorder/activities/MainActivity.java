/*
 * Drives one MediaRecorder from a start button and a stop button. The recorder field doubles as
 * the recording flag and is null when idle. Each start writes a new timestamped 3GP file with AMR
 * narrowband audio to the public music folder. Stop finalises that file and shows its path, and
 * closing the screen stops any recording in progress.
 */
package com.audio_record.audiorecorder.activities;

import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.elmelin.musicplayer.R;

import java.io.File;

/**
 * Records the microphone to a new file in the music folder until stopped, then shows the file.
 */
public class MainActivity extends AppCompatActivity {
    private MediaRecorder recorder;
    private File file;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recorder_main);
        status = findViewById(R.id.record_status);
        findViewById(R.id.record_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
        findViewById(R.id.record_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
            }
        });
    }

    private void start() {
        // A second tap on start while recording is ignored, so one recorder and one file stay in
        // use.
        if (recorder != null) {
            return;
        }
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        folder.mkdirs();
        file = new File(folder, "Recording_" + System.currentTimeMillis() + ".3gp");
        recorder = new MediaRecorder();
        // The setters follow the order MediaRecorder requires: source, then output format, then
        // encoder and file, all before prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
            status.setText("Recording...");
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            status.setText("Can't record: " + e.getMessage());
        }
    }

    private void stop() {
        if (recorder == null) {
            return;
        }
        recorder.stop();
        recorder.release();
        recorder = null;
        status.setText("Saved: " + file.getAbsolutePath());
    }

    @Override
    protected void onDestroy() {
        // stop returns at once when idle, so closing the screen without a recording does nothing
        // extra.
        stop();
        super.onDestroy();
    }
}
