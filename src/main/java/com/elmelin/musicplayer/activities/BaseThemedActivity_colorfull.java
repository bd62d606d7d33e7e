/*
 * Supplies the theme-engine key: getATEKey returns "dark_theme" when the dark_theme preference is
 * true, otherwise "light_theme", and it is final so subclasses keep it.
 */
package com.elmelin.musicplayer.activities;

import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import com.afollestad.appthemeengine.ATEActivity;

public class BaseThemedActivity_colorfull extends ATEActivity {

    @Nullable
    @Override
    public final String getATEKey() {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean("dark_theme", false) ? "dark_theme" : "light_theme";
    }


}
