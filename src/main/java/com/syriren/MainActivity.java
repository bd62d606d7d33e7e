/*
 * onCreate only sets the layout and asks PermissionDialogActivity for read access to storage,
 * passing the same array as both the needed and the major permissions. The answer arrives in
 * onActivityResult. Any result other than RESULT_OK closes the screen. RESULT_OK queries the media
 * store for music rows sorted by title and fills titles and paths in step, so one list position
 * indexes both. Tapping a row plays its path through the single FilePlayer, which onDestroy
 * releases.
 */
package com.syriren;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elmelin.musicplayer.Honey_musicutils.FilePlayer;
import com.elmelin.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Player sample: once storage may be read it lists the device's songs and plays the tapped one;
 * refused, it closes.
 */
public class MainActivity extends AppCompatActivity {
    private final List<String> titles = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final FilePlayer player = new FilePlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_sample);
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE};
        startActivityForResult(new Intent(this, PermissionDialogActivity.class)
                .putExtra(PermissionDialogActivity.TAG_PERMISSION, storage)
                .putExtra(PermissionDialogActivity.TAG_MAJOR_PERMISSION, storage), PermissionDialogActivity.TAG_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes go only to the superclass.
        if (requestCode != PermissionDialogActivity.TAG_REQUEST_CODE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        // Only rows whose IS_MUSIC value is not 0 are kept. Column 0 is the title and column 1 the
        // file path, in the order of the projection. try-with-resources closes the cursor, and the
        // loop's null check covers a query that returns no cursor.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA}, MediaStore.Audio.Media.IS_MUSIC + "!=0", null, MediaStore.Audio.Media.TITLE)) {
            while (cursor != null && cursor.moveToNext()) {
                titles.add(cursor.getString(0));
                paths.add(cursor.getString(1));
            }
        }
        ListView list = findViewById(R.id.player_list);
        // The adapter shows titles, while play reads paths at the same position.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                play(position);
            }
        });
    }

    private void play(int position) {
        ((TextView) findViewById(R.id.player_now)).setText(
                (player.play(paths.get(position)) ? "Playing: " : "Can't play ") + titles.get(position));
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
