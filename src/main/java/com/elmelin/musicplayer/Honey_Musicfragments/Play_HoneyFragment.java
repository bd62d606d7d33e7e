/*
 * Reuses the SongsFragment list for playlists: its query returns playlist ids and names, sorted by
 * name. A tap reads that playlist's member audio ids in play order and hands them to the player
 * facade, which ignores an empty playlist.
 */
package com.elmelin.musicplayer.Honey_Musicfragments;

import android.database.Cursor;
import android.provider.MediaStore;

import com.elmelin.musicplayer.Honey_Mp3Player;

/**
 * The device's playlists; a tapped one plays from its first song.
 */
public class Play_HoneyFragment extends SongsFragment {
    @Override
    protected Cursor query() {
        return getActivity().getContentResolver().query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME},
                null, null, MediaStore.Audio.Playlists.NAME);
    }

    @Override
    protected void onSongClick(int position) {
        try (Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", ids[position]),
                new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID}, null, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER)) {
            // A null cursor gives an empty array, which playAll ignores.
            long[] songs = new long[cursor == null ? 0 : cursor.getCount()];
            for (int i = 0; cursor != null && cursor.moveToNext(); i++) {
                songs[i] = cursor.getLong(0);
            }
            Honey_Mp3Player.playAll(songs, 0);
        }
    }
}
