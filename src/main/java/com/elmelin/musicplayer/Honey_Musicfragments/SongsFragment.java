/*
 * Shows rows from the subclass's query() and plays a tapped row through Honey_Mp3Player.playAll.
 * onCreateView wires the list and calls load. load drains the cursor into display strings and the
 * parallel ids array, and swaps in a new adapter. The fragment registers itself as the host
 * BaseActivity's MusicStateListener when its view is built and removes itself in onDestroyView.
 * restartLoader runs load again, while the playlist and meta callbacks do nothing.
 */
package com.elmelin.musicplayer.Honey_Musicfragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.activities.BaseActivity;
import com.elmelin.musicplayer.listeners.MusicStateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the device's songs ("title - artist") that the subclass selects; a tapped song plays
 * with the whole list queued. It reloads when BaseActivity reports a change.
 */
public abstract class SongsFragment extends Fragment implements MusicStateListener {
    protected ListView list;
    /**
     * Starts empty rather than null; load replaces it so that index i holds the id of list row i,
     * the alignment onSongClick depends on.
     */
    protected long[] ids = new long[0];

    /** The rows to show: a query on the device's media (_id, title and, for songs, artist). */
    protected abstract Cursor query();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_songs, container, false);
        list = view.findViewById(R.id.songs_list);
        // The songs_empty view takes the list's place whenever the adapter has no rows, for
        // example when the query finds nothing.
        list.setEmptyView(view.findViewById(R.id.songs_empty));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                onSongClick(position);
            }
        });
        // The list gets its first adapter before this fragment registers for reload callbacks.
        load();
        ((BaseActivity) getActivity()).setMusicStateListenerListener(this);
        return view;
    }

    /**
     * Unregistering before the view is torn down keeps BaseActivity from calling restartLoader
     * into a fragment whose list is going away.
     */
    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).removeMusicStateListenerListener(this);
        super.onDestroyView();
    }

    protected void onSongClick(int position) {
        // The whole ids array becomes the queue, with playback starting at the tapped row.
        Honey_Mp3Player.playAll(ids, position);
    }

    protected void load() {
        List<String> rows = new ArrayList<>();
        List<Long> found = new ArrayList<>();
        // try-with-resources closes the cursor; a null cursor is allowed by the try and stopped by
        // the loop test, which leaves an empty list.
        try (Cursor cursor = query()) {
            while (cursor != null && cursor.moveToNext()) {
                found.add(cursor.getLong(0));
                // Column 0 is always the id. With more than two columns the row reads like "Song -
                // Band"; a two-column query shows the title alone.
                rows.add(cursor.getColumnCount() > 2 ? cursor.getString(1) + " - " + cursor.getString(2) : cursor.getString(1));
            }
        }
        // Unboxes into the primitive array that playAll takes; the order matches the rows added
        // above.
        ids = new long[found.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = found.get(i);
        }
        list.setAdapter(adapter(rows));
    }

    protected ArrayAdapter<String> adapter(List<String> rows) {
        return new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows);
    }

    /** The device's songs matching the selection, in title order. */
    protected Cursor songs(String selection, String... args) {
        // The projection order _id, title, artist matches the column indexes that load reads, and
        // results come back sorted by title.
        return getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                selection, args, MediaStore.Audio.Media.TITLE);
    }

    @Override
    public void restartLoader() {
        // A change reported by BaseActivity re-runs the query and replaces the adapter.
        load();
    }

    @Override
    public void onPlaylistChanged() {
    }

    @Override
    public void onMetaChanged() {
    }
}
