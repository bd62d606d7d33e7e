/*
 * Holds one interstitial created by LoadFullScreenAddClass and adds banner views on request. show
 * only displays an interstitial that has loaded. setAdListener forwards only the close event and
 * needs LoadFullScreenAddClass to have run first, since it uses the interstitial directly.
 */
package com.elmelin.musicplayer.activities;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Wraps one interstitial and the banners. Nothing is requested while the "remove_ads" flag of
 * Mp3Pref is set.
 */
public class Honey_Mp3Controller_activity {

    public interface CAdListener {
        void onAdClosed();
    }

    private InterstitialAd interstitialAd;

    public void LoadFullScreenAddClass(Context context) {
        // The interstitial is created even when ads are removed, so setAdListener has an object to
        // attach to; it just never loads, and show then does nothing.
        interstitialAd = new InterstitialAd(context);
        if (!Mp3Pref.getBooleanSetting(context, "remove_ads", false)) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void LoadBanner(Context context, LinearLayout container) {
        if (Mp3Pref.getBooleanSetting(context, "remove_ads", false)) {
            return;
        }
        AdView adView = new AdView(context);
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public boolean isLoaded() {
        // False before LoadFullScreenAddClass runs or while the ad hasn't finished loading.
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void show() {
        if (isLoaded()) {
            interstitialAd.show();
        }
    }

    public void setAdListener(final CAdListener listener) {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                listener.onAdClosed();
            }
        });
    }
}
