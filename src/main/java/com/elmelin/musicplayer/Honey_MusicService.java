/*
 * Keeps the queue, its position and the current track's title, artist and album id as fields, with
 * at most one MediaPlayer at a time. A binder call that changes the track goes through setQueue
 * and then prepare. prepare looks up the id in the media store and hands the file to prepareFile.
 * prepareFile releases the old player, records the metadata and prepares a new player
 * synchronously. A completion listener advances a queue of two or more songs, and a Handler
 * created with the service posts the sleep timer's pause.
 */
package com.elmelin.musicplayer;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;

import java.io.File;

/**
 * Plays a queue of the device's songs (MediaStore ids), or one file path, with a MediaPlayer, and
 * tells the app of every change by the broadcasts BaseActivity listens for.
 */
public class Honey_MusicService extends Service {
    /**
     * Action strings of the broadcasts that notifyChange and trackError send. Receivers must use
     * exactly these strings to hear them.
     */
    public static final String META_CHANGED = "com.naman14.timber.metachanged";
    public static final String PLAYSTATE_CHANGED = "com.naman14.timber.playstatechanged";
    public static final String REFRESH = "com.naman14.timber.refresh";
    public static final String PLAYLIST_CHANGED = "com.naman14.timber.playlistchanged";
    public static final String TRACK_ERROR = "com.naman14.timber.trackerror";

    /**
     * Column order matters: prepare reads index 1 as title, 2 as artist, 3 as album id and 4 as
     * path, and openFile reads 0 as the id.
     */
    private static final String[] COLUMNS = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATA};

    private MediaPlayer player;
    private long[] queue = new long[0];
    /**
     * -1 means no current track. setQueue keeps it at -1 exactly when the queue is empty.
     */
    private int queuePosition = -1;
    private String title;
    private String artist;
    private long albumId = -1;
    private final Handler handler = new Handler();
    /**
     * Pauses through the binder, so the play-state broadcast goes out too.
     */
    private final Runnable sleep = new Runnable() {
        @Override
        public void run() {
            binder.pause();
        }
    };

    private final ITimberService.Stub binder = new ITimberService.Stub() {
        @Override
        public void openFile(String filePath) {
            long id = -1;
            // A path known to the media store plays as a one-song queue with full metadata.
            // Otherwise the queue is emptied and the file plays under its file name, with no
            // artist and album -1. Either way the track is prepared but not started.
            try (Cursor cursor = query(MediaStore.Audio.Media.DATA + "=?", filePath)) {
                if (cursor != null && cursor.moveToFirst()) {
                    id = cursor.getLong(0);
                }
            }
            if (id >= 0) {
                setQueue(new long[]{id}, 0);
                prepare(false);
            } else {
                setQueue(new long[0], -1);
                prepareFile(filePath, new File(filePath).getName(), null, -1, false);
            }
        }

        @Override
        public void open(long[] list, int position) {
            // The clone keeps later changes to the caller's array out of the queue.
            setQueue(list.clone(), position);
            prepare(true);
        }

        @Override
        public void play() {
            if (player != null && !player.isPlaying()) {
                player.start();
                notifyChange(PLAYSTATE_CHANGED);
            }
        }

        @Override
        public void pause() {
            if (player != null && player.isPlaying()) {
                player.pause();
                notifyChange(PLAYSTATE_CHANGED);
            }
        }

        @Override
        public boolean isPlaying() {
            return player != null && player.isPlaying();
        }

        @Override
        public void next() {
            if (queue.length > 0) {
                // Wraps around: on a 3-song queue, position 2 goes to 0.
                queuePosition = (queuePosition + 1) % queue.length;
                prepare(true);
            }
        }

        /** Within the first 2 s of a track, or when forced, goes to the previous one; else restarts this one. */
        @Override
        public void prev(boolean forcePrevious) {
            if (queue.length == 0) {
                return;
            }
            // 5 s into a track without force, it seeks to 0 and stays on that track. At 1.5 s it
            // moves to the previous song instead.
            if (!forcePrevious && player != null && player.getCurrentPosition() > 2000) {
                player.seekTo(0);
                return;
            }
            // Adding queue.length before the modulo keeps the result non-negative: position 0 of 3
            // gives (0-1+3)%3 = 2.
            queuePosition = (queuePosition - 1 + queue.length) % queue.length;
            prepare(true);
        }

        @Override
        public void removeAll() {
            // The player is released first, so nothing keeps playing once the queue is empty.
            release();
            setQueue(new long[0], -1);
            title = artist = null;
            albumId = -1;
            notifyChange(META_CHANGED);
            notifyChange(REFRESH);
        }

        @Override
        public long[] getQueue() {
            // Returns a copy, so callers can't change the queue.
            return queue.clone();
        }

        @Override
        public int getQueuePosition() {
            return queuePosition;
        }

        @Override
        public long getAudioId() {
            return queuePosition >= 0 ? queue[queuePosition] : -1;
        }

        @Override
        public String getTrackName() {
            return title;
        }

        @Override
        public String getArtistName() {
            return artist;
        }

        @Override
        public long getAlbumId() {
            return albumId;
        }

        @Override
        public long position() {
            return player != null ? player.getCurrentPosition() : 0;
        }

        @Override
        public long duration() {
            return player != null ? player.getDuration() : 0;
        }

        @Override
        public void seek(long position) {
            if (player != null) {
                // Milliseconds are narrowed to the int that MediaPlayer.seekTo takes.
                player.seekTo((int) position);
            }
        }

        @Override
        public int getAudioSessionId() {
            return player != null ? player.getAudioSessionId() : 0;
        }

        @Override
        public void setSleepTimer(int minutes) {
            // Any earlier timer is removed first, so only the latest call counts, and 0 or less
            // only cancels.
            handler.removeCallbacks(sleep);
            if (minutes > 0) {
                // The long literal keeps the product in long: 60 minutes becomes 3,600,000 ms.
                handler.postDelayed(sleep, minutes * 60000L);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Drops a pending sleep pause before the player goes away.
        handler.removeCallbacks(sleep);
        release();
        super.onDestroy();
    }

    private Cursor query(String selection, String arg) {
        return getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, COLUMNS, selection, new String[]{arg}, null);
    }

    private void setQueue(long[] list, int position) {
        queue = list;
        // Clamps position into the list: for 3 ids, 5 becomes 2 and -4 becomes 0. An empty list
        // gives -1.
        queuePosition = list.length == 0 ? -1 : Math.max(0, Math.min(position, list.length - 1));
        notifyChange(PLAYLIST_CHANGED);
    }

    /** Prepares the song at the queue position, starting it when asked. */
    private void prepare(boolean start) {
        if (queuePosition < 0) {
            return;
        }
        try (Cursor cursor = query(MediaStore.Audio.Media._ID + "=?", String.valueOf(queue[queuePosition]))) {
            if (cursor != null && cursor.moveToFirst()) {
                prepareFile(cursor.getString(4), cursor.getString(1), cursor.getString(2), cursor.getLong(3), start);
            } else {
                // An id the media store no longer has is reported under the id itself as the track
                // name.
                trackError(String.valueOf(queue[queuePosition]));
            }
        }
    }

    private void prepareFile(String file, String name, String artistName, long album, boolean start) {
        // Releasing first keeps at most one player alive.
        release();
        title = name;
        artist = artistName;
        albumId = album;
        player = new MediaPlayer();
        // On a one-song queue or a lone file, the player stops at the end and only the state
        // broadcast goes out. Longer queues move on and wrap after the last song.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (queue.length > 1) {
                    binder.next();
                } else {
                    notifyChange(PLAYSTATE_CHANGED);
                }
            }
        });
        try {
            player.setDataSource(file);
            // prepare is synchronous, so the calling thread waits while the file opens.
            player.prepare();
        } catch (Exception e) {
            // player is null afterwards, so play, position and duration answer as if nothing were
            // loaded.
            release();
            trackError(name);
            return;
        }
        if (start) {
            player.start();
        }
        // Sent whether or not playback started, so screens also refresh after a prepare that does
        // not start.
        notifyChange(PLAYSTATE_CHANGED);
    }

    private void trackError(String name) {
        sendBroadcast(new Intent(TRACK_ERROR).putExtra("trackname", name));
        // notifyChange adds META_CHANGED, so screens refresh after an error as well.
        notifyChange(PLAYSTATE_CHANGED);
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** The screens refresh their track and play/pause on the meta broadcast, so a play-state change sends it too. */
    private void notifyChange(String what) {
        sendBroadcast(new Intent(what));
        if (what.equals(PLAYSTATE_CHANGED)) {
            sendBroadcast(new Intent(META_CHANGED));
        }
    }
}
