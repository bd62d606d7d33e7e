package com.elmelin.musicplayer.Honey_Musicfragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * The songs of one artist.
 */
public class Honey_ArtistAllFragment extends SongsFragment {

    /** The transition arguments are kept for a shared-element transition; the list shows without one. */
    public static Honey_ArtistAllFragment newInstance(long artistId, boolean useTransition, String transitionName) {
        Honey_ArtistAllFragment fragment = new Honey_ArtistAllFragment();
        Bundle args = new Bundle();
        args.putLong("artist_id", artistId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Cursor query() {
        return songs(MediaStore.Audio.Media.ARTIST_ID + "=?", String.valueOf(getArguments().getLong("artist_id")));
    }
}
