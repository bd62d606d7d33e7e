package com.elmelin.musicplayer.Honey_musicutils;

import android.media.MediaPlayer;

/**
 * Plays one audio file at a time, for the screens that play a file on their own.
 */
public class FilePlayer {
    private MediaPlayer player;

    /** Stops what plays and plays the file; false when it can't be played. */
    public boolean play(String path) {
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
            return true;
        } catch (Exception e) {
            release();
            return false;
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
