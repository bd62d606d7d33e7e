/*
 * Builds the editor menu from the editor_menu layout and wires three of its buttons, each to start
 * its own screen: video conversion, song selection for cutting, and the list of converted results.
 */
package com.Absolute_Editor.musiceditor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.elmelin.mp3_cutter.SelectActivity;
import com.elmelin.musicplayer.R;
import com.mp3.videoconverter.VideoActivity;
import com.mp3.videoconverter.VideoList;

/**
 * The music editor's menu: video to MP3, the MP3 cutter and the converted files.
 */
public class MenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_menu);
        open(R.id.editor_convert, VideoActivity.class);
        open(R.id.editor_cut, SelectActivity.class);
        open(R.id.editor_files, VideoList.class);
    }

    /**
     * Sets a listener on the view with id button that starts screen from this activity. screen is
     * final so the anonymous listener can capture it.
     */
    private void open(int button, final Class<?> screen) {
        findViewById(button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MenuActivity.this, screen));
            }
        });
    }
}
