package com.elmelin.musicplayer.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elmelin.musicplayer.R;

/**
 * The remove-ads page: opening it stops the ads for remAdsTime hours (Honey_MainActivity clears
 * the flag after that) and shows the page in a WebView.
 */
public class Honey_web extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.honey_web);
        Mp3Pref.setSetting(this, "remove_ads", true);
        Mp3Pref.setSetting(this, "max_refresh_time", System.currentTimeMillis());
        WebView webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.web_url));
    }
}
