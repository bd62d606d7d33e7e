package com.elmelin.musicplayer.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the online music screens, which bring their own back and tool buttons instead of the
 * action bar.
 */
public class Honey_Music_BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
    }
}
