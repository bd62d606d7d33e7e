/*
 * open loads the chosen audio once to learn its length and fills the end field with it. Save then
 * checks the typed second range and writes the slice into a HoneyCutter folder on external
 * storage. open must succeed first, since it sets the source and durationMs that save and cut
 * read. cut holds the whole file in memory and maps seconds to byte offsets linearly.
 */
package com.elmelin.musicplayer.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elmelin.musicplayer.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Cuts the part between a start and an end second out of an audio file into a new file. The file
 * is the "path" extra, or picked by the user when there is none. The bytes are cut in proportion
 * to the duration, as a constant-bit-rate MP3 allows.
 */
public class Audio_Cutter extends AppCompatActivity {
    public static final String EXTRA_PATH = "path";
    /**
     * Request code that onActivityResult matches to recognise the picker's answer.
     */
    private static final int PICK_AUDIO = 7;
    private Uri source;
    /**
     * Length in milliseconds from the last successful open; stays 0 until then.
     */
    private int durationMs;
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_cutter);
        status = findViewById(R.id.cutter_status);
        findViewById(R.id.cutter_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        String path = getIntent().getStringExtra(EXTRA_PATH);
        if (path != null) {
            // A path extra opens the file directly; without one, the system picker is asked for
            // any audio type.
            open(Uri.fromFile(new File(path)));
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"), PICK_AUDIO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves no source, so save reports that a file is
        // needed.
        if (requestCode == PICK_AUDIO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            open(data.getData());
        }
    }

    private void open(Uri uri) {
        // A throwaway player used only to read the duration; finally releases it whether prepare
        // succeeds or not.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(this, uri);
            player.prepare();
            // source is set only after prepare succeeds, so a file that fails to open leaves any
            // earlier choice in place.
            source = uri;
            durationMs = player.getDuration();
            ((TextView) findViewById(R.id.cutter_file)).setText(uri.getLastPathSegment() + " (" + durationMs / 1000 + " s)");
            ((EditText) findViewById(R.id.cutter_end)).setText(String.valueOf(durationMs / 1000));
        } catch (IOException | RuntimeException e) {
            status.setText("Can't open " + uri.getLastPathSegment());
        } finally {
            player.release();
        }
    }

    private void save() {
        if (source == null) {
            status.setText("Pick an audio file first");
            return;
        }
        int start = seconds(R.id.cutter_start);
        int end = seconds(R.id.cutter_end);
        // Rejects unparsable fields (seconds gives -1), empty or reversed ranges, and ends past
        // the length. For a 185000 ms file, start 10 and end 186 fails because 186000 > 185000.
        if (start < 0 || end <= start || end * 1000L > durationMs) {
            status.setText("The end must come after the start, within " + durationMs / 1000 + " s");
            return;
        }
        String name = source.getLastPathSegment();
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name that starts with a dot whole. A name without an extension gets
        // .mp3, so "song.mp3" cut from 10 to 40 saves as "song_10-40.mp3".
        String base = dot > 0 ? name.substring(0, dot) : name;
        String extension = dot > 0 ? name.substring(dot) : ".mp3";
        File folder = new File(Environment.getExternalStorageDirectory(), "HoneyCutter");
        File out = new File(folder, base + "_" + start + "-" + end + extension);
        try {
            folder.mkdirs();
            cut(start, end, out);
            status.setText("Saved: " + out.getAbsolutePath());
        } catch (IOException e) {
            status.setText("Can't save: " + e.getMessage());
        }
    }

    private void cut(int start, int end, File out) throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        try (InputStream in = getContentResolver().openInputStream(source)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                all.write(buffer, 0, n);
            }
        }
        byte[] data = all.toByteArray();
        // Linear mapping, for example: a 3000000-byte file lasting 180000 ms, cut from 30 to 60 s,
        // gives from = 3000000*30*1000/180000 = 500000 and to = 1000000.
        int from = (int) (data.length * start * 1000L / durationMs);
        int to = (int) (data.length * end * 1000L / durationMs);
        try (OutputStream os = new FileOutputStream(out)) {
            os.write(data, from, to - from);
        }
    }

    /**
     * Empty or non-numeric text returns -1, which save's range check rejects.
     */
    private int seconds(int field) {
        try {
            return Integer.parseInt(((EditText) findViewById(field)).getText().toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
