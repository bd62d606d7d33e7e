/*
 * Holds the one service interface in a static field. The connection that bindToService creates
 * fills it, and that connection clears it when it drops. Every other method reads the field at
 * call time. Callers keep the returned ServiceToken and pass it to unbindFromService to release
 * their binding. Song ids for queueing come from media store queries here, while the queue itself
 * lives in the service.
 */
package com.elmelin.musicplayer;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.IBinder;
import android.provider.MediaStore;

import java.util.Random;

/**
 * Static facade over the bound playback service. Every call is a no-op (or answers a neutral value)
 * while no service is connected.
 */
public class Honey_Mp3Player {

    /**
     * Shared by every caller: the latest connection to arrive sets it, and any binding's
     * disconnect clears it to null.
     */
    public static ITimberService mService = null;

    /**
     * Pairs the wrapper used to bind with its connection, so unbinding goes through the same
     * context and connection that bound.
     */
    public static final class ServiceToken {
        final ContextWrapper mWrappedContext;
        final ServiceConnection mConnection;

        ServiceToken(ContextWrapper context, ServiceConnection connection) {
            mWrappedContext = context;
            mConnection = connection;
        }
    }

    /** Starts the service and binds the caller to it; null when it can't be bound. */
    public static ServiceToken bindToService(Context context, final ServiceConnection callback) {
        // Binding through the application context ties the connection to the app rather than to
        // the calling screen.
        ContextWrapper wrapper = new ContextWrapper(context.getApplicationContext());
        // Starting the service as well as binding keeps it running after every caller has unbound.
        wrapper.startService(new Intent(wrapper, Honey_MusicService.class));
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = ITimberService.Stub.asInterface(service);
                // The caller's callback runs after mService is set, so it can use the static
                // methods at once. On disconnect the callback runs before mService is cleared.
                if (callback != null) {
                    callback.onServiceConnected(name, service);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                if (callback != null) {
                    callback.onServiceDisconnected(name);
                }
                mService = null;
            }
        };
        if (wrapper.bindService(new Intent(wrapper, Honey_MusicService.class), connection, Context.BIND_AUTO_CREATE)) {
            return new ServiceToken(wrapper, connection);
        }
        // When binding fails the connection is dropped, and unbindFromService ignores the null
        // token.
        return null;
    }

    public static void unbindFromService(ServiceToken token) {
        if (token != null) {
            token.mWrappedContext.unbindService(token.mConnection);
        }
    }

    /** Queues every song of the device in random order and plays the first. */
    public static void shuffleAll(Context context) {
        long[] list = getSongIds(context, MediaStore.Audio.Media.IS_MUSIC + "!=0");
        Random random = new Random();
        // Fisher–Yates shuffle from the end: each slot i swaps with a random j in 0..i. For three
        // ids, i=2 picks j from 0..2, then i=1 picks from 0..1. An empty or one-song list skips
        // the loop.
        for (int i = list.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            long t = list[i];
            list[i] = list[j];
            list[j] = t;
        }
        // With no service connected or no songs found, playAll does nothing.
        playAll(list, 0);
    }

    /** The ids of the device's songs that match the selection, in title order. */
    public static long[] getSongIds(Context context, String selection, String... args) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID}, selection, args, MediaStore.Audio.Media.TITLE)) {
            if (cursor == null) {
                return new long[0];
            }
            // The array is sized from getCount and filled in cursor order, so an empty result
            // gives an empty array.
            long[] ids = new long[cursor.getCount()];
            for (int i = 0; cursor.moveToNext(); i++) {
                ids[i] = cursor.getLong(0);
            }
            return ids;
        }
    }

    public static void playAll(long[] list, int position) {
        // An empty list is dropped here, so the service never receives one through this path.
        if (mService != null && list.length > 0) {
            mService.open(list, position);
        }
    }

    public static void clearQueue() {
        if (mService != null) {
            mService.removeAll();
        }
    }

    public static void openFile(String path) {
        if (mService != null) {
            mService.openFile(path);
        }
    }

    public static void playOrPause() {
        if (mService != null) {
            // Toggles on the service's current state: playing pauses, and anything else starts.
            if (mService.isPlaying()) {
                mService.pause();
            } else {
                mService.play();
            }
        }
    }

    public static void previous(Context context, boolean force) {
        if (mService != null) {
            // force is passed to the service's prev, which chooses between the previous track and
            // restarting the current one.
            mService.prev(force);
        }
    }

    public static void next() {
        if (mService != null) {
            mService.next();
        }
    }

    public static boolean isPlaying() {
        return mService != null && mService.isPlaying();
    }

    /**
     * The -1, empty-array, 0 and null answers here match the service's own values when nothing is
     * loaded. Screens can therefore treat a missing service like an empty queue.
     */
    public static int getQueuePosition() {
        return mService != null ? mService.getQueuePosition() : -1;
    }

    public static long[] getQueue() {
        return mService != null ? mService.getQueue() : new long[0];
    }

    public static long getCurrentAudioId() {
        return mService != null ? mService.getAudioId() : -1;
    }

    public static String getTrackName() {
        return mService != null ? mService.getTrackName() : null;
    }

    public static String getArtistName() {
        return mService != null ? mService.getArtistName() : null;
    }

    public static long getCurrentAlbumId() {
        return mService != null ? mService.getAlbumId() : -1;
    }

    public static long position() {
        return mService != null ? mService.position() : 0;
    }

    public static long duration() {
        return mService != null ? mService.duration() : 0;
    }

    public static void seek(long position) {
        if (mService != null) {
            mService.seek(position);
        }
    }

    public static int getAudioSessionId() {
        return mService != null ? mService.getAudioSessionId() : 0;
    }

    /** Pauses the playback after the given minutes; 0 cancels the timer. */
    public static void setSleepTimer(int minutes) {
        if (mService != null) {
            mService.setSleepTimer(minutes);
        }
    }
}
