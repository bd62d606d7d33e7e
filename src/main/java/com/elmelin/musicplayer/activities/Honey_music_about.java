/*
 * Shows the app name resource and the version name that the package manager reports for this app's
 * own package.
 */
package com.elmelin.musicplayer.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.elmelin.musicplayer.R;

/**
 * Shows the app's name and version.
 */
public class Honey_music_about extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.honey_about);
        ((TextView) findViewById(R.id.about_name)).setText(R.string.app_name);
        try {
            // versionName comes from the installed package; if the lookup fails, the version view
            // keeps its layout text.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText("Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }
    }
}
