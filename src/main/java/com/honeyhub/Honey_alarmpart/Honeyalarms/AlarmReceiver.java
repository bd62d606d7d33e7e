/*
 * Handles the alarm broadcast: plays the device's default alarm sound, if there is one, and shows
 * a long toast with the "time" extra set when the alarm was scheduled.
 */
package com.honeyhub.Honey_alarmpart.Honeyalarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.widget.Toast;

/**
 * Rings the alarm: plays the default alarm sound and says so.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        // getRingtone returns null when no alarm sound can be resolved; the toast is still shown
        // in that case.
        if (ringtone != null) {
            ringtone.play();
        }
        Toast.makeText(context, "Alarm! " + intent.getStringExtra("time"), Toast.LENGTH_LONG).show();
    }
}
