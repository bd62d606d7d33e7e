/*
 * Builds a cursor of the service's queue by looking up each queued id's title and artist, one
 * query per id. Ids the media store no longer has are skipped. The list reloads on every meta or
 * playlist callback.
 */
package com.elmelin.musicplayer.Honey_Musicfragments;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;

import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.adapters.BaseQueue_AudioAdapter;

import java.util.List;

/**
 * The playing queue, in queue order, with the playing song marked; a tapped song plays from there.
 */
public class Queue_HoneyFragment extends SongsFragment {
    @Override
    protected Cursor query() {
        MatrixCursor queue = new MatrixCursor(new String[]{"_id", "title", "artist"});
        for (long id : Honey_Mp3Player.getQueue()) {
            try (Cursor song = songs(MediaStore.Audio.Media._ID + "=?", String.valueOf(id))) {
                if (song != null && song.moveToFirst()) {
                    queue.addRow(new Object[]{id, song.getString(1), song.getString(2)});
                }
            }
        }
        return queue;
    }

    @Override
    protected ArrayAdapter<String> adapter(List<String> rows) {
        // The playing position goes into a static adapter field before the adapter is made, so the
        // mark matches the queue read in this load.
        BaseQueue_AudioAdapter.currentlyPlayingPosition = Honey_Mp3Player.getQueuePosition();
        return new BaseQueue_AudioAdapter(getActivity(), rows);
    }

    @Override
    public void onMetaChanged() {
        load();
    }

    @Override
    public void onPlaylistChanged() {
        load();
    }
}
