/*
 * Loads the title and file path of every music entry once. Each round shuffles the whole list,
 * shows the first four titles on the buttons and plays the file of one of them, chosen at random.
 * onClick compares the pressed button with that answer, updates the score line and starts the next
 * round; the shared FilePlayer stops the previous clip. With fewer than four songs the buttons are
 * hidden and no round starts.
 */
package com.elmelin.musicplayer.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elmelin.musicplayer.Honey_musicutils.FilePlayer;
import com.elmelin.musicplayer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Music quiz: plays a random song of the device and offers four titles; a right pick scores.
 */
public class Honey_game extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each entry is {title, file path}.
     */
    private final List<String[]> songs = new ArrayList<>();
    private final Random random = new Random();
    private final Button[] choices = new Button[4];
    private final FilePlayer player = new FilePlayer();
    private TextView status;
    private TextView scoreView;
    /**
     * Index of the right button, 0 to 3, which is also the right song's position in the shuffled
     * list.
     */
    private int answer;
    private int score;
    /**
     * Rounds answered so far; the score line shows score / rounds.
     */
    private int rounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.honey_game);
        status = findViewById(R.id.game_status);
        scoreView = findViewById(R.id.game_score);
        int[] ids = {R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4};
        for (int i = 0; i < 4; i++) {
            choices[i] = findViewById(ids[i]);
            choices[i].setOnClickListener(this);
        }
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA}, MediaStore.Audio.Media.IS_MUSIC + "!=0", null, null)) {
            // A null cursor leaves songs empty, which the size check below catches.
            while (cursor != null && cursor.moveToNext()) {
                songs.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        }
        // Four entries are needed so each button shows a different one.
        if (songs.size() < choices.length) {
            status.setText("The quiz needs at least 4 songs on the device.");
            for (Button choice : choices) {
                choice.setVisibility(View.GONE);
            }
            return;
        }
        nextRound();
    }

    private void nextRound() {
        // Shuffling the full list makes the first four entries a fresh random pick each round.
        Collections.shuffle(songs, random);
        answer = random.nextInt(choices.length);
        for (int i = 0; i < choices.length; i++) {
            choices[i].setText(songs.get(i)[0]);
        }
        // A file that can't play still leaves the round in place, and the guess is still scored.
        if (!player.play(songs.get(answer)[1])) {
            status.setText("Can't play " + songs.get(answer)[0]);
        }
    }

    @Override
    public void onClick(View view) {
        // Read before nextRound reshuffles, so the message names this round's song.
        String right = songs.get(answer)[0];
        if (view == choices[answer]) {
            score++;
            status.setText("Right! It was " + right);
        } else {
            status.setText("Wrong! It was " + right);
        }
        rounds++;
        scoreView.setText("Score: " + score + " / " + rounds);
        nextRound();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
