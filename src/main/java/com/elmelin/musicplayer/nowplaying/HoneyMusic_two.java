package com.elmelin.musicplayer.nowplaying;

import com.elmelin.musicplayer.R;

/**
 * Now-playing style "honey2".
 */
public class HoneyMusic_two extends NowPlayingFragment {
    /**
     * Style two: returns the layout the base fragment inflates and wires.
     */
    @Override
    protected int layout() {
        return R.layout.nowplaying_two;
    }
}
