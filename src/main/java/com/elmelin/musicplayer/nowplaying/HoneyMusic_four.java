package com.elmelin.musicplayer.nowplaying;

import com.elmelin.musicplayer.R;

/**
 * Now-playing style "honey4".
 */
public class HoneyMusic_four extends NowPlayingFragment {
    /**
     * Style four: returns the layout the base fragment inflates and wires.
     */
    @Override
    protected int layout() {
        return R.layout.nowplaying_four;
    }
}
