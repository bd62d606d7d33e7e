package com.elmelin.musicplayer.Honey_Musicfragments;

import android.database.Cursor;
import android.provider.MediaStore;

/**
 * The library: every song of the device.
 */
public class Main_HoneyFragment extends SongsFragment {
    @Override
    protected Cursor query() {
        return songs(MediaStore.Audio.Media.IS_MUSIC + "!=0");
    }
}
