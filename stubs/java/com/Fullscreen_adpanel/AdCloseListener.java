// Stand-in for the ad panel library's AdCloseListener: told when a rewarded ad closes; true means no ad was available.
package com.Fullscreen_adpanel;

public interface AdCloseListener {
    void onAdClosed(boolean isAdNotAvailable);
}
