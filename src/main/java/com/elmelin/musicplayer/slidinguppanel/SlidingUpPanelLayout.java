package com.elmelin.musicplayer.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The sliding panel, with the two shortcuts the main screen uses.
 */
public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {
    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isPanelExpanded() {
        return getPanelState() == PanelState.EXPANDED;
    }

    public void collapsePanel() {
        setPanelState(PanelState.COLLAPSED);
    }
}
