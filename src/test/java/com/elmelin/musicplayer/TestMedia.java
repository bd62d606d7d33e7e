/*
 * A content provider under the authority "media", backed by an in-memory SQLite database that
 * static helpers fill. install must run before any helper: it replaces the database and registers
 * the provider. song, video and playlist insert rows, and the path-based song also registers its
 * file with ShadowMediaPlayer so a MediaPlayer can prepare it. query picks a table from the URI
 * path text and ignores the host. The write methods change nothing and return null or 0.
 */
package com.elmelin.musicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's side for tests: the device's media as a "media" provider over an in-memory database
 * (songs, videos, playlists and their members), and playable song files for the MediaPlayer.
 */
public class TestMedia extends ContentProvider {
    /**
     * The database is static so that the static helpers and the provider instance Robolectric
     * creates share it.
     */
    private static SQLiteDatabase db;

    /** Registers an empty media store; call once per test. */
    public static void install() {
        if (db != null) {
            // The previous test's database is closed before it is replaced by an empty one.
            db.close();
        }
        // A null path makes SQLiteDatabase create an in-memory database.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album_id INTEGER, _data TEXT, album TEXT,"
                + " artist_id INTEGER, duration INTEGER, is_music INTEGER)");
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, title TEXT, _data TEXT, _display_name TEXT, duration INTEGER)");
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE members (_id INTEGER PRIMARY KEY, playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
        Robolectric.setupContentProvider(TestMedia.class, "media");
    }

    /** A device song at /sdcard/Music/TITLE.mp3 whose file plays for the given length. */
    public static void song(long id, String title, String artist, long albumId, int durationMs) {
        // For example, the title "Beta" gives /sdcard/Music/Beta.mp3.
        String path = "/sdcard/Music/" + title + ".mp3";
        song(id, title, artist, albumId, path, durationMs);
        // A preparation delay of 0 lets the file prepare at once with the given duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** A device song of the given file; its artist id is its album id. */
    public static void song(long id, String title, String artist, long albumId, String path, int durationMs) {
        // Values follow the table's column order: artist_id reuses albumId, the album name becomes
        // e.g. "Album 20", and is_music is always 1.
        db.execSQL("INSERT INTO audio VALUES (?, ?, ?, ?, ?, ?, ?, ?, 1)",
                new Object[]{id, title, artist, albumId, path, "Album " + albumId, albumId, durationMs});
    }

    public static void video(long id, String path) {
        // The last path segment, e.g. "clip.mp4" from "/a/b/clip.mp4", serves as both title and
        // display name; every video lasts 1000 ms.
        String name = path.substring(path.lastIndexOf('/') + 1);
        db.execSQL("INSERT INTO video VALUES (?, ?, ?, ?, 1000)", new Object[]{id, name, path, name});
    }

    public static void playlist(long id, String name, long... songs) {
        db.execSQL("INSERT INTO playlists VALUES (?, ?)", new Object[]{id, name});
        for (int i = 0; i < songs.length; i++) {
            // play_order is the argument index, so members keep the order in which they are given.
            db.execSQL("INSERT INTO members (playlist_id, audio_id, play_order) VALUES (?, ?, ?)", new Object[]{id, songs[i], i});
        }
    }

    /** What the screen started last: the screen's class name, or the intent's action for another app. */
    public static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, the class name for an explicit intent, and
        // otherwise the action.
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String path = uri.getPath();
        // Member URIs also contain "/playlists", so they are tested first. The id is the segment
        // after "playlists", e.g. "5" in .../playlists/5/members, and the caller's selection is
        // replaced by it.
        if (path.contains("/members")) {
            String playlist = uri.getPathSegments().get(uri.getPathSegments().indexOf("playlists") + 1);
            return db.query("members", projection, "playlist_id=?", new String[]{playlist}, null, null, sortOrder);
        }
        // Any path without "/video/" or "/playlists" falls back to the audio table, with the
        // caller's selection and arguments passed through.
        String table = path.contains("/video/") ? "video" : path.contains("/playlists") ? "playlists" : "audio";
        return db.query(table, projection, selection, args, null, null, sortOrder);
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
