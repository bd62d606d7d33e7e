/*
 * Re-queries the media store on each keystroke and keeps the adapter rows and the ids list in the
 * same order, so a tapped position indexes both. Empty or all-space text clears the results
 * without a query. A tap queues every current result and starts at the tapped one.
 */
package com.elmelin.musicplayer.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the device's songs whose title, artist or album holds the typed text; a tapped one plays.
 */
public class Honey_Mp3_SearchActivity extends BaseActivity {
    /**
     * Song ids parallel to the adapter's rows; search clears and refills both together.
     */
    private final List<Long> ids = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_songs);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView list = findViewById(R.id.search_results);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copies the boxed ids into the long[] that playAll takes, so the whole result
                // list becomes the queue.
                long[] found = new long[ids.size()];
                for (int i = 0; i < found.length; i++) {
                    found[i] = ids.get(i);
                }
                Honey_Mp3Player.playAll(found, position);
            }
        });
        ((EditText) findViewById(R.id.search_query)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed, so surrounding spaces neither change the match nor count as text.
                search(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void search(String text) {
        ids.clear();
        adapter.clear();
        if (text.isEmpty()) {
            return;
        }
        // Wrapping the text in % makes LIKE match it anywhere, so "love" finds "Lovesong"; a typed
        // % or _ also acts as a wildcard.
        String like = "%" + text + "%";
        // The text is bound through ? arguments; IS_MUSIC != 0 keeps only entries flagged as
        // music, and rows sort by title.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                MediaStore.Audio.Media.IS_MUSIC + "!=0 AND (" + MediaStore.Audio.Media.TITLE + " LIKE ? OR "
                        + MediaStore.Audio.Media.ARTIST + " LIKE ? OR " + MediaStore.Audio.Media.ALBUM + " LIKE ?)",
                new String[]{like, like, like}, MediaStore.Audio.Media.TITLE)) {
            // A null cursor leaves the results empty.
            while (cursor != null && cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
                adapter.add(cursor.getString(1) + " - " + cursor.getString(2));
            }
        }
    }
}
