package com.Dormetec.visualizer.ballooning.synchronize;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.chibde.visualizer.BaseVisualizer;
import com.elmelin.musicplayer.R;

/**
 * Plays the raw music in extra "music" (reallove_visualize when absent) on a loop and shows it in
 * the visualizer view of the subclass; both are released when the screen closes.
 */
public abstract class BaseVisualizerActivity extends Activity {
    protected MediaPlayer mediaPlayer;
    protected BaseVisualizer visualizer;

    protected abstract BaseVisualizer createVisualizer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visualizer = createVisualizer();
        visualizer.setColor(getResources().getColor(R.color.colorAccent));
        setContentView(visualizer);
        mediaPlayer = MediaPlayer.create(this, getIntent().getIntExtra("music", R.raw.reallove_visualize));
        mediaPlayer.setLooping(true);
        visualizer.setPlayer(mediaPlayer.getAudioSessionId());
        mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        visualizer.release();
        mediaPlayer.release();
        super.onDestroy();
    }
}
