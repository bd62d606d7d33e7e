// Stand-in for the ad panel library's AdFullscreen (rewarded and full-screen ads, a service not rebuilt here).
// No ad is ever available: showRewardVideoAds answers onAdClosed(true) ("no ad") and showOnAdLoad calls its
// listener at once, so every caller goes on to its real work.
package com.Fullscreen_adpanel;

import android.content.Context;

public class AdFullscreen {
    public AdFullscreen(Context context) {
    }

    public void LoadRewardVideo(Context context) {
    }

    public void LoadFullScreenAdClass(Context context) {
    }

    public void showRewardVideoAds(AdCloseListener listener) {
        listener.onAdClosed(true);
    }

    public void showOnAdLoad(AdClickListener.CustomAdListener listener, boolean showNow) {
        listener.onAdClosed();
    }
}
