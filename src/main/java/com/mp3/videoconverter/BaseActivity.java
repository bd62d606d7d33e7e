package com.mp3.videoconverter;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.elmelin.musicplayer.activities.Mp3Pref;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of the converter screens: the layout and action bar (init), and the interstitial that
 * the tool buttons show before they open a tool.
 */
public class BaseActivity extends AppCompatActivity {
    protected ActionBar actionBar;
    protected InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createRebmovFullScreen();
    }

    protected void init(int layout) {
        setContentView(layout);
        actionBar = getSupportActionBar();
    }

    /** Loads the next interstitial, unless the ads are removed for now. */
    public void createRebmovFullScreen() {
        interstitial = new InterstitialAd(this);
        if (!Mp3Pref.getBooleanSetting(this, "remove_ads", false)) {
            interstitial.loadAd(new AdRequest.Builder().build());
        }
    }
}
