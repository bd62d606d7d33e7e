package com.elmelin.musicplayer.activities;

import android.os.Bundle;
import android.view.View;

import com.elmelin.musicplayer.R;

/**
 * The online player without downloading: the tracks are only streamed.
 */
public class Player_MainActivity_stream extends Player_Main_activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.player_download).setVisibility(View.GONE);
    }
}
