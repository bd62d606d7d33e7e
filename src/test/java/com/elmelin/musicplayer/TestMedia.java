package com.elmelin.musicplayer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's side for tests: the device's media as a "media" provider (rows of any columns, filtered
 * by a "column=?" selection) and playable files for the MediaPlayer.
 */
public class TestMedia extends ContentProvider {
    public static final List<Object[]> songs = new ArrayList<>();
    public static final List<Object[]> videos = new ArrayList<>();
    public static final String[] SONG_COLUMNS = {"_id", "title", "artist", "album_id", "_data", "album", "artist_id", "duration", "is_music"};
    public static final String[] VIDEO_COLUMNS = {"_id", "title", "_data", "_display_name", "duration"};

    /** Registers the provider; call once per test. */
    public static void install() {
        songs.clear();
        videos.clear();
        Robolectric.setupContentProvider(TestMedia.class, "media");
    }

    /** A device song whose file plays for the given length. */
    public static void song(long id, String title, String artist, long albumId, int durationMs) {
        String path = "/sdcard/Music/" + title + ".mp3";
        songs.add(new Object[]{id, title, artist, albumId, path, "Album " + albumId, 1L, durationMs, 1});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    public static void video(long id, String path) {
        videos.add(new Object[]{id, path.substring(path.lastIndexOf('/') + 1), path, path.substring(path.lastIndexOf('/') + 1), 1000});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean video = uri.getPath().contains("/video/");
        String[] columns = video ? VIDEO_COLUMNS : SONG_COLUMNS;
        List<String> names = java.util.Arrays.asList(columns);
        String[] wanted = projection != null ? projection : columns;
        MatrixCursor cursor = new MatrixCursor(wanted);
        for (Object[] row : video ? videos : songs) {
            if (selection != null && args != null && args.length == 1 && selection.endsWith("=?")) {
                String column = selection.substring(0, selection.length() - 2).trim();
                if (!String.valueOf(row[names.indexOf(column)]).equals(args[0])) {
                    continue;
                }
            }
            Object[] out = new Object[wanted.length];
            for (int i = 0; i < wanted.length; i++) {
                int at = names.indexOf(wanted[i]);
                out[i] = at >= 0 ? row[at] : null;
            }
            cursor.addRow(out);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
