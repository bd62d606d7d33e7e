package com.elmelin.musicplayer.activities;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.elmelin.musicplayer.R;

/**
 * The player's settings: the now-playing style, the dark theme and the system animations.
 */
public class Honey_Mp3_SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
