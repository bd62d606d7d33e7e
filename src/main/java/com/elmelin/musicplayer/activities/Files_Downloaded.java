/*
 * Lists the files in the downloads folder by name, sorted by path, and plays the tapped one
 * through a single FilePlayer. The status line tells whether playback started, and onDestroy
 * releases the player.
 */
package com.elmelin.musicplayer.activities;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elmelin.musicplayer.Honey_musicutils.FilePlayer;
import com.elmelin.musicplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the downloaded tracks; the tapped one plays.
 */
public class Files_Downloaded extends Honey_Music_BaseActivity {
    private final FilePlayer player = new FilePlayer();

    /** Where the online player saves its downloads. */
    public static File folder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "HoneyDownloads");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.files_downloaded);
        File[] files = folder().listFiles();
        // listFiles returns null when the folder is missing or can't be read, so the screen shows
        // its empty view instead of failing.
        if (files == null) {
            files = new File[0];
        }
        // File compares by path, so files in one folder come out in lexicographic name order.
        Arrays.sort(files);
        // Kept final so the click listener can map a row position back to its File; names are
        // built in the same order.
        final List<File> downloads = Arrays.asList(files);
        List<String> names = new ArrayList<>();
        for (File file : downloads) {
            names.add(file.getName());
        }
        ListView list = findViewById(R.id.downloaded_list);
        list.setEmptyView(findViewById(R.id.downloaded_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                play(downloads.get(position));
            }
        });
    }

    /**
     * FilePlayer stops the previous file before starting this one; the label reads "Playing: " or
     * "Can't play " followed by the name.
     */
    private void play(File file) {
        ((TextView) findViewById(R.id.downloaded_now)).setText(
                (player.play(file.getAbsolutePath()) ? "Playing: " : "Can't play ") + file.getName());
    }

    @Override
    protected void onDestroy() {
        // Releases the player so playback doesn't outlive the screen.
        player.release();
        super.onDestroy();
    }
}
