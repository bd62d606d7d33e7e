package com.elmelin.musicplayer.listeners;

/**
 * Told of the playback service's broadcasts, as BaseActivity fans them out.
 */
public interface MusicStateListener {

    /** The library changed: reload what is shown. */
    void restartLoader();

    /** The queue or a playlist changed. */
    void onPlaylistChanged();

    /** The current track or its play state changed. */
    void onMetaChanged();
}
