/*
 * Builds one "Lyrics n" row for each class in SCREENS, numbered from 1, and starts the activity at
 * the tapped position. Rows and array share one order, so "Lyrics 1" opens SCREENS[0].
 */
package com.elmelin.musicplayer.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elmelin.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the lyrics screens; the tapped one opens.
 */
public class Honey_Mp3_lyrics extends AppCompatActivity {
    /**
     * Labels follow position, not class names: "Lyrics 10" opens Honey_FifteenAnimation. Adding or
     * reordering entries renumbers the rows.
     */
    static final Class<?>[] SCREENS = {Honey_FiveAnimation.class, Honey_SixAnimation.class, Honey_SevenAnimation.class,
            Honey_EightAnimation.class, Honey_NineAnimation.class, Honey_TenAnimation.class, Honey_ElevenAnimation.class,
            Honey_TwelveAnimation.class, Honey_ThirteenAnimation.class, Honey_FifteenAnimation.class, Honey_SixteenAnimation.class,
            Honey_SeventeenAnimation.class, Honey_EighteenAnimation.class, Honey_NineteenAnimation.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_song);
        List<String> names = new ArrayList<>();
        // Position p is labelled "Lyrics p+1", so the labels run from 1 to SCREENS.length.
        for (int i = 1; i <= SCREENS.length; i++) {
            names.add("Lyrics " + i);
        }
        ListView list = findViewById(R.id.select_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(Honey_Mp3_lyrics.this, SCREENS[position]));
            }
        });
    }
}
