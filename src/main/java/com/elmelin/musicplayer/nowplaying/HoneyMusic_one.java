package com.elmelin.musicplayer.nowplaying;

import com.elmelin.musicplayer.R;

/**
 * Now-playing style "honey1".
 */
public class HoneyMusic_one extends NowPlayingFragment {
    /**
     * Style one: returns the layout the base fragment inflates and wires.
     */
    @Override
    protected int layout() {
        return R.layout.nowplaying_one;
    }
}
