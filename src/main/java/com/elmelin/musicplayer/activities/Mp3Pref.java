/*
 * Keeps a few app settings, such as the remove-ads flag and its start time, in one private
 * SharedPreferences file. Each getter and setter opens that file through prefs(). The two
 * setSetting overloads store a boolean or a long depending on the value's type. Reading a key with
 * the other getter type throws ClassCastException, so each key must always be written and read as
 * the same type.
 */
package com.elmelin.musicplayer.activities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own small settings (remove-ads flag and its time), kept in one SharedPreferences file.
 */
public class Mp3Pref {
    private static final String PREFS = "mp3_pref";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanSetting(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setSetting(Context context, String key, boolean value) {
        // apply() updates memory at once and writes to disk in the background, so a getter called
        // right after sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static long getLongSetting(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void setSetting(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
