/*
 * Full-screen splash that starts loading an interstitial and, after 1500 ms, opens
 * MenuScreenActivity and finishes. If the ad is loaded by then it is shown first, and the menu
 * opens only when it closes.
 */
package com.mp3.videoconverter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.activities.Honey_Mp3Controller_activity;

public class SplashScreen extends Activity {
    Honey_Mp3Controller_activity mAdController_panel;

    /**
     * An empty body ignores Back, so the splash cannot be skipped.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.common_screen);
        this.mAdController_panel = new Honey_Mp3Controller_activity();
        this.mAdController_panel.LoadFullScreenAddClass(this);
        // The 1500 ms delay gives the interstitial time to load before StartPlayerApp checks
        // isLoaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashScreen.this.StartPlayerApp();
            }
        }, 1500L);
    }

    private void StartPlayerApp() {
        // The ad's state is checked once. An ad that loads after this point is not shown, and the
        // menu opens directly.
        if (this.mAdController_panel.isLoaded()) {
            this.mAdController_panel.show();
            // Another load is requested right after the ad is shown.
            this.mAdController_panel.LoadFullScreenAddClass(this);
            this.mAdController_panel.setAdListener(new Honey_Mp3Controller_activity.CAdListener() {
                @Override
                public void onAdClosed() {
                    SplashScreen.this.startActivity(new Intent(getApplicationContext(), MenuScreenActivity.class));
                    SplashScreen.this.finish();
                }
            });
            return;
        }
        startActivity(new Intent(getApplicationContext(), MenuScreenActivity.class));
        finish();
    }
}
