/*
 * The small playback bar: shows the current title and artist with a play/pause button, and
 * publishes its top row through the static topContainer for the main screen. The view registers
 * with the host BaseActivity in onCreateView and unregisters in onDestroyView, so onMetaChanged
 * runs on metadata broadcasts while the view exists.
 */
package com.elmelin.musicplayer.subfragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.activities.BaseActivity;
import com.elmelin.musicplayer.listeners.MusicStateListener;

/**
 * The bar of the sliding panel: the playing title and artist, and play/pause. topContainer is its
 * top row, which the main screen fades and opens now playing from.
 */
public class QuickControlsFragment extends Fragment implements MusicStateListener {
    /**
     * Static and overwritten each time the view is created, so it refers to the latest view.
     */
    public static View topContainer;
    private TextView title;
    private TextView artist;
    private Button playPause;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quick_controls, container, false);
        topContainer = view.findViewById(R.id.quick_top);
        title = view.findViewById(R.id.quick_title);
        artist = view.findViewById(R.id.quick_artist);
        playPause = view.findViewById(R.id.quick_play);
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Honey_Mp3Player.playOrPause();
                // Updates the button label at once after toggling.
                onMetaChanged();
            }
        });
        ((BaseActivity) getActivity()).setMusicStateListenerListener(this);
        // Fills the labels as soon as the view is built instead of waiting for the first
        // broadcast.
        onMetaChanged();
        return view;
    }

    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).removeMusicStateListenerListener(this);
        super.onDestroyView();
    }

    @Override
    public void onMetaChanged() {
        String name = Honey_Mp3Player.getTrackName();
        // A null track name means nothing is loaded, so a placeholder is shown.
        title.setText(name != null ? name : "Nothing playing");
        artist.setText(Honey_Mp3Player.getArtistName());
        playPause.setText(Honey_Mp3Player.isPlaying() ? "Pause" : "Play");
    }

    @Override
    public void restartLoader() {
    }

    @Override
    public void onPlaylistChanged() {
    }
}
