package com.Dormetec.visualizer.ballooning;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.chibde.visualizer.BarVisualizer;
import com.elmelin.musicplayer.R;

/**
 * Plays the music of extra "music" (reallove_visualize when absent) in MediaPlayerService and
 * shows it in a bar visualizer once bound; closing the screen releases the view and stops the
 * service.
 */
public class ServiceExampleActivity extends Activity implements ServiceConnection {
    BarVisualizer visualizer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        visualizer = new BarVisualizer(this, null);
        visualizer.setColor(getResources().getColor(R.color.colorAccent));
        setContentView(visualizer);
        Intent intent = new Intent(this, MediaPlayerService.class)
                .putExtra("music", getIntent().getIntExtra("music", R.raw.reallove_visualize));
        bindService(intent, this, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        visualizer.setPlayer(((MediaPlayerService.LocalBinder) service).getAudioSessionId());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        visualizer.release();
    }

    @Override
    protected void onDestroy() {
        visualizer.release();
        unbindService(this);
        super.onDestroy();
    }
}
