/*
 * A list adapter for song rows that marks one row as the playing one. The base ArrayAdapter builds
 * the row TextView, and getView then sets bold text and a highlight color on the row whose index
 * equals currentlyPlayingPosition.
 */
package com.elmelin.musicplayer.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of songs ("title - artist"); the row at currentlyPlayingPosition is marked as the playing one.
 */
public class BaseQueue_AudioAdapter extends ArrayAdapter<String> {
    /**
     * Static, so one value is shared by every instance; -1 matches no row, because row positions
     * start at 0.
     */
    public static int currentlyPlayingPosition = -1;

    public BaseQueue_AudioAdapter(Context context, List<String> rows) {
        super(context, android.R.layout.simple_list_item_1, rows);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        boolean playing = position == currentlyPlayingPosition;
        // Both branches set the style, so a recycled convertView that was the playing row earlier
        // loses its bold text and highlight.
        row.setTypeface(null, playing ? Typeface.BOLD : Typeface.NORMAL);
        row.setBackgroundColor(playing ? Color.rgb(255, 224, 178) : Color.TRANSPARENT);
        return row;
    }
}
