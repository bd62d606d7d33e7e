/*
 * Schedules or cancels one alarm broadcast to AlarmReceiver. setAlarm builds the next occurrence
 * of the picked hour and minute and passes it to AlarmManager. The receiver is wrapped in a
 * PendingIntent with the same request code and target each time, so a new alarm replaces the old
 * one, and cancel matches it whatever its time extra says.
 */
package com.honeyhub.Honey_alarmpart.Honeyalarms.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.elmelin.musicplayer.R;
import com.honeyhub.Honey_alarmpart.Honeyalarms.AlarmReceiver;

import java.util.Calendar;
import java.util.Locale;

/**
 * Sets the alarm at the picked time (tomorrow when that time has passed today), or cancels it.
 */
public class MainActivity extends AppCompatActivity {
    private TimePicker picker;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alarm_main);
        picker = findViewById(R.id.alarm_time);
        status = findViewById(R.id.alarm_status);
        findViewById(R.id.alarm_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAlarm();
            }
        });
        findViewById(R.id.alarm_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PendingIntent matching ignores extras, so the empty time still finds and cancels
                // the alarm that was set.
                alarmManager().cancel(alarmIntent(""));
                status.setText("Alarm cancelled");
            }
        });
    }

    private void setAlarm() {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, picker.getCurrentHour());
        at.set(Calendar.MINUTE, picker.getCurrentMinute());
        // Zeroing seconds and milliseconds makes the alarm fire at the start of the picked minute.
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        // A time not later than now moves to tomorrow: at 14:30, picking 09:15 schedules 09:15 the
        // next day. Picking the current minute also counts as passed.
        if (at.getTimeInMillis() <= System.currentTimeMillis()) {
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Formats the time as zero-padded 24-hour HH:MM, for example 9 and 5 become "09:05", for
        // both the toast and the status.
        String time = String.format(Locale.US, "%02d:%02d", picker.getCurrentHour(), picker.getCurrentMinute());
        // RTC_WAKEUP wakes the device at that wall-clock time.
        alarmManager().set(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), alarmIntent(time));
        status.setText("Alarm set for " + time);
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    }

    private PendingIntent alarmIntent(String time) {
        // Request code 0 and FLAG_UPDATE_CURRENT reuse one PendingIntent, replacing its extras, so
        // only one alarm exists at a time.
        return PendingIntent.getBroadcast(this, 0, new Intent(this, AlarmReceiver.class).putExtra("time", time),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
