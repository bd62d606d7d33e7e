/*
 * Puts the licence string resource into the license_text view of its layout; nothing else happens
 * on this screen.
 */
package com.elmelin.musicplayer.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.elmelin.musicplayer.R;

/**
 * Shows the licence text.
 */
public class Honey_license extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.honey_license);
        ((TextView) findViewById(R.id.license_text)).setText(R.string.license);
    }
}
