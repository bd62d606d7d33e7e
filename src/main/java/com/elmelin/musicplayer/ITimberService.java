/*
 * Declares the playback operations and a Stub that registers an implementation on a Binder under a
 * fixed descriptor. asInterface only asks for the in-process interface that the Stub constructor
 * attached. A binder with no local interface, such as one from another process, therefore yields
 * null.
 */
package com.elmelin.musicplayer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The playback service's interface, shaped as AIDL would make it; the service lives in this process,
 * so the binder is only ever the local one.
 */
public interface ITimberService extends IInterface {

    void openFile(String path);

    void open(long[] list, int position);

    void play();

    void pause();

    boolean isPlaying();

    void next();

    void prev(boolean forcePrevious);

    void removeAll();

    long[] getQueue();

    int getQueuePosition();

    long getAudioId();

    String getTrackName();

    String getArtistName();

    long getAlbumId();

    long position();

    long duration();

    void seek(long position);

    int getAudioSessionId();

    void setSleepTimer(int minutes);

    abstract class Stub extends Binder implements ITimberService {
        private static final String DESCRIPTOR = "com.elmelin.musicplayer.ITimberService";

        public Stub() {
            // Registering under DESCRIPTOR is what lets asInterface find this object through
            // queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        public static ITimberService asInterface(IBinder binder) {
            if (binder == null) {
                // A missing binder, for example before the service connects, gives null rather
                // than an exception.
                return null;
            }
            return (ITimberService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder.
            return this;
        }
    }
}
