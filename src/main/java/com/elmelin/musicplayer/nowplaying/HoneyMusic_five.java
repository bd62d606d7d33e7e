package com.elmelin.musicplayer.nowplaying;

import com.elmelin.musicplayer.R;

/**
 * Now-playing style "honey5".
 */
public class HoneyMusic_five extends NowPlayingFragment {
    /**
     * Style five: returns the layout the base fragment inflates and wires.
     */
    @Override
    protected int layout() {
        return R.layout.nowplaying_five;
    }
}
