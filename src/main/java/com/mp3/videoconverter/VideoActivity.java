/*
 * Queries MediaStore for external videos, sorted by display name, and collects names and file
 * paths into two parallel lists. The names fill the list. A tap opens the converter with the
 * matching path in the "vfname" extra. init() comes from the base class and sets the layout before
 * any view is looked up.
 */
package com.mp3.videoconverter;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elmelin.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's videos; the tapped one opens in the converter.
 */
public class VideoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.video_list);
        final List<String> names = new ArrayList<>();
        final List<String> paths = new ArrayList<>();
        // try-with-resources closes the cursor. A null cursor is allowed here and simply yields no
        // rows.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is the display name and 1 is the
                // file path.
                names.add(cursor.getString(0));
                paths.add(cursor.getString(1));
            }
        }
        ListView list = findViewById(R.id.video_list);
        // Shown when the query returned no videos.
        list.setEmptyView(findViewById(R.id.video_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the path, because names and paths were added in the
                // same order.
                startActivity(new Intent(VideoActivity.this, VideoConverterActivity.class).putExtra("vfname", paths.get(position)));
            }
        });
    }
}
