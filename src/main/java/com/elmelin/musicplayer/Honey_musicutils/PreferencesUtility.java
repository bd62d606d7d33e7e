/*
 * Reads the player settings from the default shared preferences. Each getInstance call builds a
 * new reader, opened with the application context rather than the caller's.
 */
package com.elmelin.musicplayer.Honey_musicutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads the settings of Honey_Mp3_SettingsActivity.
 */
public class PreferencesUtility {
    public static final String TOGGLE_SYSTEM_ANIMATIONS = "toggle_system_animations";

    private final SharedPreferences preferences;

    private PreferencesUtility(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferencesUtility getInstance(Context context) {
        return new PreferencesUtility(context.getApplicationContext());
    }

    public boolean getSystemAnimations() {
        // Animations count as on until the key is stored as false.
        return preferences.getBoolean(TOGGLE_SYSTEM_ANIMATIONS, true);
    }
}
