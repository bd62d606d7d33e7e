// Stand-in for the ad panel library's AdClickListener: holds the callback told when a full-screen ad closes.
package com.Fullscreen_adpanel;

public interface AdClickListener {
    interface CustomAdListener {
        void onAdClosed();
    }
}
