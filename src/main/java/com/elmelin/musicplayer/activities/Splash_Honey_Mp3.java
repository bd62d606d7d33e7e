/*
 * Entry screen: creates the shared bold condensed typeface, starts loading a full-screen ad, then
 * after 1500 ms opens the main screen. If the ad finished loading by then, it is shown first, and
 * the main screen opens when it is closed. The back button does nothing here, so the user cannot
 * leave during the wait.
 */
package com.elmelin.musicplayer.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;

import com.elmelin.musicplayer.R;

/**
 * The launcher: makes the shared title typeface, waits 1500 ms, shows the interstitial if one
 * loaded by then, and opens the main screen after it closes or right away.
 */
public class Splash_Honey_Mp3 extends Activity {
    /**
     * Static so other screens can read the typeface once the splash has created it.
     */
    public static Typeface tf4;
    Honey_Mp3Controller_activity mAdController_panel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_screen);
        tf4 = Typeface.create("sans-serif-condensed", Typeface.BOLD);
        mAdController_panel = new Honey_Mp3Controller_activity();
        mAdController_panel.LoadFullScreenAddClass(this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread once the delay has passed, whether or not the ad has
                // loaded.
                openMain();
            }
        }, 1500L);
    }

    private void openMain() {
        if (mAdController_panel.isLoaded()) {
            mAdController_panel.show();
            // The listener is the only path to the main screen while the ad is shown. Both
            // branches call finish() so back does not return to the splash.
            mAdController_panel.setAdListener(new Honey_Mp3Controller_activity.CAdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(Splash_Honey_Mp3.this, Honey_MainActivity.class));
                    finish();
                }
            });
            return;
        }
        startActivity(new Intent(this, Honey_MainActivity.class));
        finish();
    }

    /**
     * Left empty on purpose, so back is ignored during the splash.
     */
    @Override
    public void onBackPressed() {
    }
}
