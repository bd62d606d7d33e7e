/*
 * Reads and writes values in one private SharedPreferences file named "pm_shared_pref", which
 * every accessor opens through prefs. DEFAULT_PATH is a "VideoToMp3" folder at the root of
 * external storage, worked out once when the class loads. Boolean writes use apply, so they reach
 * memory at once and disk later.
 */
package set.video.trimmer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

/**
 * Settings of the converter: the output "folder" (DEFAULT_PATH unless set) and the "first" start flag.
 */
public class PMSharedPrefUtil {
    public static final String DEFAULT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "VideoToMp3";
    private static final String PREFS = "pm_shared_pref";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getSetting(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static boolean getBooleanSetting(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setSetting(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
