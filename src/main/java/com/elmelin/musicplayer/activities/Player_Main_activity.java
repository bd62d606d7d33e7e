/*
 * Streams one track at a time from a list of serializable tracks passed in the starting intent,
 * with previous and next buttons that wrap around and an automatic advance when a track ends.
 * play() is the single way a track starts: it releases the current MediaPlayer, updates position
 * and the labels, and prepares a new player asynchronously so playback begins in the prepared
 * callback. The play button only pauses or resumes a player that already exists. The Download task
 * copies the current track's URL to a file on a background thread and reports the result in a
 * toast.
 */
package com.elmelin.musicplayer.activities;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elmelin.musicplayer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Plays track "pos" of the online list "alldata" from its URL, moves to the previous and next one,
 * and downloads the playing track into the downloads folder.
 */
public class Player_Main_activity extends Honey_Music_BaseActivity {
    /**
     * Filled once from the "alldata" extra. position is kept in step with the playing track by
     * play(), and the buttons and the download read it.
     */
    protected ArrayList<Mp3_VideoObj> tracks;
    protected int position;
    private MediaPlayer player;
    private TextView status;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_main);
        tracks = (ArrayList<Mp3_VideoObj>) getIntent().getSerializableExtra("alldata");
        position = getIntent().getIntExtra("pos", 0);
        status = findViewById(R.id.player_status);
        findViewById(R.id.player_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding size before the modulo keeps the index from going negative: at position 0
                // of 5 tracks, (0 - 1 + 5) % 5 = 4, the last track.
                play((position - 1 + tracks.size()) % tracks.size());
            }
        });
        findViewById(R.id.player_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play((position + 1) % tracks.size());
            }
        });
        findViewById(R.id.player_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // player is null only before the first play() and after release(), and a tap does
                // nothing in that case.
                if (player != null && player.isPlaying()) {
                    player.pause();
                    status.setText("Paused");
                } else if (player != null) {
                    player.start();
                    status.setText("Playing");
                }
            }
        });
        findViewById(R.id.player_download).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads whichever track position points at when tapped, which is the one
                // shown.
                new Download().execute(tracks.get(position));
            }
        });
        play(position);
    }

    private void play(int index) {
        // Releasing first means at most one MediaPlayer is held, so the previous track stops
        // before the new one loads.
        release();
        position = index;
        Mp3_VideoObj track = tracks.get(index);
        ((TextView) findViewById(R.id.player_title)).setText(track.getName());
        ((TextView) findViewById(R.id.player_description)).setText(track.getDescription());
        status.setText("Loading...");
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only here, once asynchronous preparation has finished.
                mp.start();
                status.setText("Playing");
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The automatic advance wraps too: after the last of 5 tracks (position 4), (4 +
                // 1) % 5 = 0 plays the first again.
                play((position + 1) % tracks.size());
            }
        });
        try {
            player.setDataSource(track.getUrl());
            // prepareAsync returns at once, so the UI thread stays free while the stream buffers.
            player.prepareAsync();
        } catch (Exception e) {
            // If setDataSource throws, the status reports the failure and this player never
            // becomes prepared.
            status.setText("Can't play " + track.getName());
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player so playback does not outlive the screen.
        release();
        super.onDestroy();
    }

    /** Saves a track's file into the downloads folder, named after the track. */
    private class Download extends AsyncTask<Mp3_VideoObj, Void, File> {
        @Override
        protected File doInBackground(Mp3_VideoObj... track) {
            String url = track[0].getUrl();
            // The extension is taken only when the last dot comes after the last slash:
            // ".../a/song.ogg" gives ".ogg", while ".../v1.2/track" gives ".mp3".
            String extension = url.lastIndexOf('.') > url.lastIndexOf('/') ? url.substring(url.lastIndexOf('.')) : ".mp3";
            File file = new File(Files_Downloaded.folder(), track[0].getName() + extension);
            // Creates the downloads folder if it does not exist yet, so FileOutputStream can open
            // the file.
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns -1 at the end of the stream, so the loop copies 8 KB chunks until
                // then.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return file;
            } catch (Exception e) {
                // A failed copy deletes the partial file and returns null, which onPostExecute
                // reports as "Download failed".
                file.delete();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            Toast.makeText(Player_Main_activity.this, file != null ? "Downloaded: " + file.getName() : "Download failed",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
