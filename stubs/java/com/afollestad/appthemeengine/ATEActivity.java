// Stand-in for the app theme engine's ATEActivity: applies the dark AppCompat theme when getATEKey() is
// "dark_theme", the light one otherwise, before the activity builds its views.
package com.afollestad.appthemeengine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class ATEActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme("dark_theme".equals(getATEKey()) ? android.support.v7.appcompat.R.style.Theme_AppCompat
                : android.support.v7.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    public String getATEKey() {
        return null;
    }
}
