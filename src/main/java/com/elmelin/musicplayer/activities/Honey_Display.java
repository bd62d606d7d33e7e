/*
 * Reads the default display's real metrics, which count the area that system bars take up, and
 * shows width, height, density and the refresh rate rounded to whole hertz.
 */
package com.elmelin.musicplayer.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.TextView;

import com.elmelin.musicplayer.R;

/**
 * Shows the display's size, density and refresh rate.
 */
public class Honey_Display extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.honey_display);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        ((TextView) findViewById(R.id.display_info)).setText("Width: " + metrics.widthPixels + " px\n"
                + "Height: " + metrics.heightPixels + " px\n"
                + "Density: " + metrics.densityDpi + " dpi\n"
                + "Refresh rate: " + Math.round(display.getRefreshRate()) + " Hz");
    }
}
