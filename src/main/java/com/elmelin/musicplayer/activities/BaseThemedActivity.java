/*
 * Empty AppCompatActivity subclass that screens can extend without gaining any behaviour.
 */
package com.elmelin.musicplayer.activities;

import android.support.v7.app.AppCompatActivity;

public class BaseThemedActivity extends AppCompatActivity {

}
