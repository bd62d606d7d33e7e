package com.Dormetec.visualizer.ballooning;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * Plays the raw music of the binding intent's "music" extra on a loop while it is bound.
 */
public class MediaPlayerService extends Service {
    private MediaPlayer mediaPlayer;

    public class LocalBinder extends Binder {
        public int getAudioSessionId() {
            return mediaPlayer.getAudioSessionId();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        mediaPlayer = MediaPlayer.create(this, intent.getIntExtra("music", 0));
        mediaPlayer.setLooping(true);
        mediaPlayer.start();
        return new LocalBinder();
    }

    @Override
    public void onDestroy() {
        mediaPlayer.release();
        super.onDestroy();
    }
}
