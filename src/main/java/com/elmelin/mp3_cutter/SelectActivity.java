/*
 * Reads the titles and file paths of music entries from the media store, sorted by title, into two
 * parallel lists. It shows the titles in a list view, and a tap passes the matching path to
 * Audio_Cutter.
 */
package com.elmelin.mp3_cutter;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.activities.Audio_Cutter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's songs; the tapped one opens in the cutter.
 */
public class SelectActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_song);
        final List<String> titles = new ArrayList<>();
        final List<String> paths = new ArrayList<>();
        // The query runs on the main thread during onCreate. Try-with-resources closes the cursor,
        // and a null cursor leaves both lists empty.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA}, MediaStore.Audio.Media.IS_MUSIC + "!=0", null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection: 0 is the title and 1 is the file path.
                // Adding to both lists in the same step keeps index i of titles matched with index
                // i of paths.
                titles.add(cursor.getString(0));
                paths.add(cursor.getString(1));
            }
        }
        ListView list = findViewById(R.id.select_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter built from titles, so paths.get(position) is that
                // row's file.
                startActivity(new Intent(SelectActivity.this, Audio_Cutter.class).putExtra(Audio_Cutter.EXTRA_PATH, paths.get(position)));
            }
        });
    }
}
