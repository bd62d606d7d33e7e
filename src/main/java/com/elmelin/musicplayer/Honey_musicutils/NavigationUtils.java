package com.elmelin.musicplayer.Honey_musicutils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.widget.Toast;

import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.activities.BaseActivity;
import com.elmelin.musicplayer.activities.Honey_Mp3_SearchActivity;
import com.elmelin.musicplayer.activities.Honey_Music_NowPlaying;

/**
 * Opens the screens that many places lead to.
 */
public class NavigationUtils {

    /** The system's equalizer panel for the playing session; a toast when the device has none. */
    public static void navigateToEqualizer(Activity context) {
        try {
            context.startActivityForResult(new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
                    .putExtra(AudioEffect.EXTRA_AUDIO_SESSION, Honey_Mp3Player.getAudioSessionId())
                    .putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC), 666);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Equalizer not found", Toast.LENGTH_SHORT).show();
        }
    }

    public static void navigateToSearch(Activity context) {
        context.startActivity(new Intent(context, Honey_Mp3_SearchActivity.class));
    }

    public static void navigateToSettings(Activity context) {
        BaseActivity.navigateToSettings(context);
    }

    /** Opens the now-playing screen; without animations when asked or when they are turned off. */
    public static void navigateToNowplaying(Activity context, boolean withAnimations) {
        Intent intent = new Intent(context, Honey_Music_NowPlaying.class);
        if (!withAnimations || !PreferencesUtility.getInstance(context).getSystemAnimations()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        context.startActivity(intent);
    }
}
