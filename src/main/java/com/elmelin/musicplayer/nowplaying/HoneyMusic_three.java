package com.elmelin.musicplayer.nowplaying;

import com.elmelin.musicplayer.R;

/**
 * Now-playing style "honey3".
 */
public class HoneyMusic_three extends NowPlayingFragment {
    /**
     * Style three: returns the layout the base fragment inflates and wires.
     */
    @Override
    protected int layout() {
        return R.layout.nowplaying_three;
    }
}
