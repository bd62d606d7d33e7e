/*
 * Shows a switch for the dark theme. Its starting state comes from the current theme key. Turning
 * it on or off stores the choice under "dark_theme" in the default SharedPreferences and recreates
 * the activity so the base class applies the new theme.
 */
package com.elmelin.musicplayer.activities;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.elmelin.musicplayer.R;

/**
 * The theme switch: dark or light, applied at once.
 */
public class SettingsActivity_colorfull extends BaseThemedActivity_colorfull {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_colorfull);
        Switch dark = findViewById(R.id.dark_switch);
        // The checked state is set before the listener is attached, so this first setChecked
        // cannot trigger a save and recreate loop.
        dark.setChecked("dark_theme".equals(getATEKey()));
        dark.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceManager.getDefaultSharedPreferences(SettingsActivity_colorfull.this).edit()
                        .putBoolean("dark_theme", isChecked).apply();
                // recreate() rebuilds the screen so the new preference takes effect at once.
                recreate();
            }
        });
    }
}
