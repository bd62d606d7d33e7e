package com.elmelin.musicplayer.Honey_Musicfragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * The songs of one album.
 */
public class Honey_AlbumAll_Fragment extends SongsFragment {

    /** The transition arguments are kept for a shared-element transition; the list shows without one. */
    public static Honey_AlbumAll_Fragment newInstance(long albumId, boolean useTransition, String transitionName) {
        Honey_AlbumAll_Fragment fragment = new Honey_AlbumAll_Fragment();
        Bundle args = new Bundle();
        args.putLong("album_id", albumId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Cursor query() {
        return songs(MediaStore.Audio.Media.ALBUM_ID + "=?", String.valueOf(getArguments().getLong("album_id")));
    }
}
