/*
 * Rebuilds one text view from each battery-changed broadcast while the screen is in the
 * foreground. The receiver is registered in onResume and unregistered in onPause, so no updates
 * arrive while paused. onCreate must have found the text view before the first broadcast lands.
 */
package com.Power_Consumption;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.elmelin.musicplayer.R;

/**
 * Shows the battery's level, status, temperature and voltage, following each change.
 */
public class MainActivity extends AppCompatActivity {
    private TextView info;
    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The level is scaled to a percentage against EXTRA_SCALE. Level 150 of scale 200
            // gives 150*100/200 = 75. Integer division truncates, so 199 of 200 shows 99, and a
            // missing level shows -1%.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // The temperature extra is in tenths of a degree Celsius, so 312 is shown as 31.2.
            info.setText("Level: " + (level * 100 / scale) + "%\n"
                    + "Status: " + status(intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) + "\n"
                    + "Temperature: " + intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " \u00b0C\n"
                    + "Voltage: " + intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV");
        }
    };

    /**
     * Maps BatteryManager status codes to labels. The -1 used for a missing status, and any code
     * not listed, falls to Unknown.
     */
    private static String status(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "Charging";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "Discharging";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "Full";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "Not charging";
            default:
                return "Unknown";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.battery_main);
        info = findViewById(R.id.battery_info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the latest state at once and
        // the text fills without waiting for a change.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(batteryReceiver);
        super.onPause();
    }
}
