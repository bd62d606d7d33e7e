/*
 * Reads the output folder from the "folder" setting, falling back to DEFAULT_PATH, keeps the files
 * ending in ".mp3" and shows their names in a list. Tapping a row plays the matching file through
 * one FilePlayer and reports the outcome in a label. The converted and names lists are filled in
 * the same order, so a list position indexes both. The player lives as long as the activity and is
 * released in onDestroy.
 */
package com.mp3.videoconverter;

import android.os.Bundle;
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

import set.video.trimmer.util.PMSharedPrefUtil;

/**
 * Lists the converted MP3 files of the converter's folder; the tapped one plays.
 */
public class VideoList extends BaseActivity {
    private final FilePlayer player = new FilePlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.video_list);
        // listFiles returns null when the path is missing or is not a directory. The null check
        // below then leaves both lists empty, and the list shows its empty view.
        File[] files = new File(PMSharedPrefUtil.getSetting(this, "folder", PMSharedPrefUtil.DEFAULT_PATH)).listFiles();
        final List<File> converted = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (files != null) {
            // File.compareTo compares path names, so rows appear in path order; listFiles itself
            // promises no order.
            Arrays.sort(files);
            for (File file : files) {
                // The match is case-sensitive, so a file ending in ".MP3" is left out.
                if (file.getName().endsWith(".mp3")) {
                    converted.add(file);
                    names.add(file.getName());
                }
            }
        }
        ((TextView) findViewById(R.id.video_empty)).setText("No converted files yet");
        ListView list = findViewById(R.id.video_list);
        list.setEmptyView(findViewById(R.id.video_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                play(converted.get(position));
            }
        });
    }

    private void play(File file) {
        ((TextView) findViewById(R.id.video_now)).setText(
                (player.play(file.getAbsolutePath()) ? "Playing: " : "Can't play ") + file.getName());
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
