/*
 * Base of the now-playing screens: subclasses only choose a layout, which must contain the np_*
 * views looked up here. onCreateView binds those views, wires the controls to the static player
 * calls and registers with the host BaseActivity for music state broadcasts. Between onResume and
 * onPause, a self-reposting runnable refreshes the seek bar once a second. onMetaChanged refreshes
 * the title, artist, button label and album art.
 */
package com.elmelin.musicplayer.nowplaying;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.Honey_musicutils.Honey_Utils;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.activities.BaseActivity;
import com.elmelin.musicplayer.listeners.MusicStateListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A now-playing style: the subclass's layout showing the track's title, artist and album art, with
 * play/pause, previous, next and a seek bar that follows the playback every second.
 */
public abstract class NowPlayingFragment extends Fragment implements MusicStateListener {
    private final Handler handler = new Handler();
    private TextView title;
    private TextView artist;
    private ImageView art;
    private Button playPause;
    private SeekBar seek;
    /**
     * Reposts itself every 1000 ms, so it keeps running until onPause removes it. It reads seek,
     * so it must only be posted after onCreateView has bound the views.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            // Duration and position are cast to int. setProgress here reports fromUser as false,
            // so the listener below does not seek back.
            seek.setMax((int) Honey_Mp3Player.duration());
            seek.setProgress((int) Honey_Mp3Player.position());
            handler.postDelayed(this, 1000);
        }
    };

    protected abstract int layout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layout() is called once per view creation; the inflated layout must hold every id looked
        // up below.
        View view = inflater.inflate(layout(), container, false);
        title = view.findViewById(R.id.np_title);
        artist = view.findViewById(R.id.np_artist);
        art = view.findViewById(R.id.np_art);
        playPause = view.findViewById(R.id.np_play);
        seek = view.findViewById(R.id.np_seek);
        playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Honey_Mp3Player.playOrPause();
                // Refreshes the label right away rather than waiting for a broadcast.
                onMetaChanged();
            }
        });
        view.findViewById(R.id.np_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Honey_Mp3Player.previous(getActivity(), false);
            }
        });
        view.findViewById(R.id.np_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Honey_Mp3Player.next();
            }
        });
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Only drags by the user seek; updates from the progress runnable are ignored
                // here.
                if (fromUser) {
                    Honey_Mp3Player.seek(value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((BaseActivity) getActivity()).setMusicStateListenerListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the labels on return, since broadcasts may have been missed while paused.
        onMetaChanged();
        handler.post(progress);
    }

    @Override
    public void onPause() {
        // Stops the once-a-second updates while the fragment is not visible.
        handler.removeCallbacks(progress);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).removeMusicStateListenerListener(this);
        super.onDestroyView();
    }

    @Override
    public void onMetaChanged() {
        title.setText(Honey_Mp3Player.getTrackName());
        artist.setText(Honey_Mp3Player.getArtistName());
        playPause.setText(Honey_Mp3Player.isPlaying() ? "Pause" : "Play");
        // The art is looked up by album id. Resetting the view before loading keeps the previous
        // art from showing, and ic_thumb is shown when the image fails to load.
        ImageLoader.getInstance().displayImage(Honey_Utils.getAlbumArtUri(Honey_Mp3Player.getCurrentAlbumId()).toString(), art,
                new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.drawable.ic_thumb).resetViewBeforeLoading(true).build());
    }

    @Override
    public void restartLoader() {
    }

    @Override
    public void onPlaylistChanged() {
    }
}
