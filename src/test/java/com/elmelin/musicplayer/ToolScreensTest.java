/*
 * Drives each standalone tool screen through Robolectric and checks what its clicks leave behind:
 * status text, scheduled alarms, stream volume, started intents or written files. Each screen is
 * launched by start with an explicit intent naming its class. setUp records every
 * ShadowMediaPlayer created, so tests can inspect the player a screen made most recently. Songs
 * are added with TestMedia.song before the screen that shows them is started. click idles the main
 * looper after each press, so posted work has run before anything is asserted.
 */
package com.elmelin.musicplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.elmelin.mp3_cutter.SelectActivity;
import com.elmelin.musicplayer.activities.Audio_Cutter;
import com.elmelin.musicplayer.activities.Honey_Display;
import com.elmelin.musicplayer.activities.Honey_game;
import com.elmelin.musicplayer.activities.Honey_license;
import com.elmelin.musicplayer.activities.Honey_music_about;
import com.elmelin.musicplayer.activities.Honey_web;
import com.elmelin.musicplayer.activities.Mp3Pref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The tool screens, each started as the app starts it (an explicit intent). */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {
    /**
     * Application context from Robolectric, used to build intents and to reach system services and
     * settings.
     */
    private Context app;
    /**
     * Shadows of every MediaPlayer created during the test, in creation order, so the last entry
     * is the newest player.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestMedia.install();
        // setCreateListener is a static hook, so it is registered again for each test to point at
        // this instance's list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * setup() moves the activity through create, start and resume before get() returns the live
     * instance.
     */
    private <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
    }

    /**
     * Reads a view's current text as a String; the id must name a TextView or subclass, otherwise
     * the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The looper is idled after the click so that status updates and toasts the click posted exist
     * before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void quizScoresARightAndAWrongAnswer() {
        // Four songs with ids 1 to 4, the minimum the quiz accepts according to the next test. The
        // loop below matches their paths as /sdcard/Music/<title>.mp3.
        String[] titles = {"Alpha", "Beta", "Gamma", "Delta"};
        for (int i = 0; i < titles.length; i++) {
            TestMedia.song(i + 1, titles[i], "Ann", 1, 30000);
        }
        Honey_game quiz = start(Honey_game.class);
        // Two rounds: the first clicks the choice that names the playing song, the second clicks
        // one that does not, giving a score of 1 of 2.
        for (boolean right : new boolean[]{true, false}) {
            // The newest player shadow is taken as the clip the quiz is playing this round.
            ShadowMediaPlayer playing = players.get(players.size() - 1);
            assertTrue(playing.isReallyPlaying());
            String answer = null;
            // Works out which title is playing by comparing data sources. If none matches, answer
            // stays null and the status check fails.
            for (String title : titles) {
                if (DataSource.toDataSource("/sdcard/Music/" + title + ".mp3").equals(playing.getDataSource())) {
                    answer = title;
                }
            }
            for (int id : new int[]{R.id.choice1, R.id.choice2, R.id.choice3, R.id.choice4}) {
                // text.equals(answer) == right selects the matching choice when right is true and
                // the first non-matching one when it is false. break makes sure each round gets
                // exactly one answer.
                if (text(quiz, id).equals(answer) == right) {
                    click(quiz, id);
                    break;
                }
            }
            assertEquals((right ? "Right! It was " : "Wrong! It was ") + answer, text(quiz, R.id.game_status));
        }
        assertEquals("Score: 1 / 2", text(quiz, R.id.game_score));
    }

    @Test
    public void quizSaysSoWhenTheDeviceHasTooFewSongs() {
        // A single song is below the quiz's four-song minimum.
        TestMedia.song(1, "Alpha", "Ann", 1, 30000);
        Honey_game quiz = start(Honey_game.class);
        assertEquals("The quiz needs at least 4 songs on the device.", text(quiz, R.id.game_status));
        // With too few songs the choice buttons are hidden and no player is ever created.
        assertEquals(View.GONE, quiz.findViewById(R.id.choice1).getVisibility());
        assertTrue(players.isEmpty());
    }

    @Test
    public void aboutLicenseAndDisplayShowTheirTexts() {
        Activity about = start(Honey_music_about.class);
        assertEquals("Honey Music Player", text(about, R.id.about_name));
        assertEquals("Version 1.0", text(about, R.id.about_version));
        // The licence screen shows the license string resource unchanged.
        assertEquals(app.getString(R.string.license), text(start(Honey_license.class), R.id.license_text));
        String display = text(start(Honey_Display.class), R.id.display_info);
        // Only the format is checked: four lines of whole numbers. The values come from
        // Robolectric's emulated display.
        assertTrue(display, display.matches("Width: \\d+ px\nHeight: \\d+ px\nDensity: \\d+ dpi\nRefresh rate: \\d+ Hz"));
    }

    @Test
    public void webSetsTheRemoveAdsFlagAndItsTime() {
        // Taken before the screen starts, so max_refresh_time must have been written during
        // startup rather than left at its default of 0.
        long before = System.currentTimeMillis();
        Honey_web web = start(Honey_web.class);
        assertTrue(Mp3Pref.getBooleanSetting(app, "remove_ads", false));
        assertTrue(Mp3Pref.getLongSetting(app, "max_refresh_time", 0) >= before);
        // The WebView shadow reports the URL it last loaded, which must be the web_url resource.
        assertEquals(app.getString(R.string.web_url), shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void alarmIsSetAtThePickedTimeRingsAndCanBeCancelled() {
        Activity alarm = start(com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class);
        TimePicker picker = alarm.findViewById(R.id.alarm_time);
        // The picker is set to 07:30 before Set is pressed.
        picker.setCurrentHour(7);
        picker.setCurrentMinute(30);
        click(alarm, R.id.alarm_set);
        assertEquals("Alarm set for 07:30", text(alarm, R.id.alarm_status));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The trigger time is read back through a local Calendar. It must fall at 07:30 and still
        // lie in the future, so if 07:30 has already passed today the alarm has to be scheduled
        // for a later day.
        ShadowAlarmManager.ScheduledAlarm scheduled = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(scheduled.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertTrue(scheduled.getTriggerAtMs() > System.currentTimeMillis());

        // PendingIntent.send throws a checked CanceledException, which is rethrown as an
        // AssertionError so the test fails with its cause.
        try {
            scheduled.operation.send();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Idling lets the fired alarm's handler run and show its toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alarm! 07:30", ShadowToast.getTextOfLatestToast());

        click(alarm, R.id.alarm_cancel);
        assertEquals("Alarm cancelled", text(alarm, R.id.alarm_status));
        // Cancel must remove the scheduled alarm, not just change the status text.
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void recorderRecordsToAFileAndStops() {
        Activity recorder = start(com.audio_record.audiorecorder.activities.MainActivity.class);
        click(recorder, R.id.record_start);
        assertEquals("Recording...", text(recorder, R.id.record_status));
        click(recorder, R.id.record_stop);
        String saved = text(recorder, R.id.record_status);
        // The numeric part of the file name varies from run to run, so only the pattern is
        // checked: a Recording_<digits>.3gp file under a Music folder.
        assertTrue(saved, saved.matches("Saved: .*/Music/Recording_\\d+\\.3gp"));
    }

    @Test
    public void batteryShowsLevelStatusTemperatureAndVoltage() {
        // The sticky broadcast is sent before the screen starts, so the screen reads this state
        // when it registers. Worked values: level 40 of scale 80 gives 50%, temperature 305 in
        // tenths gives 30.5 °C, and voltage 4012 shows unchanged as mV.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 80).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 305).putExtra(BatteryManager.EXTRA_VOLTAGE, 4012));
        Activity battery = start(com.Power_Consumption.MainActivity.class);
        // Idling processes any broadcast delivery the screen queued.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Level: 50%\nStatus: Charging\nTemperature: 30.5 \u00b0C\nVoltage: 4012 mV", text(battery, R.id.battery_info));
    }

    @Test
    public void volumeSliderSetsTheMusicVolume() {
        Activity volume = start(com.quantum_controller.MainActivity.class);
        ((SeekBar) volume.findViewById(R.id.volume_bar)).setProgress(3);
        // The slider position becomes the music stream volume directly, 3 to 3, and the label
        // follows it.
        assertEquals(3, ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("Volume: 3", text(volume, R.id.volume_value));
    }

    @Test
    public void toneRefusesAnEmptyOrOutOfRangeFrequencyAndPlaysAGoodOne() {
        Activity tone = start(com.sound_checker.audio_frequency.MainActivity.class);
        EditText input = tone.findViewById(R.id.frequency_input);
        // An empty field and 25000 are both rejected: an error is set on the field and the status
        // stays empty, so nothing plays.
        for (String bad : new String[]{"", "25000"}) {
            input.setText(bad);
            click(tone, R.id.tone_play);
            assertNotNull(input.getError());
            assertEquals("", text(tone, R.id.tone_status));
        }
        input.setText("440");
        // Clears the error left by the last bad input, so the following assertNull reflects only
        // the 440 attempt.
        input.setError(null);
        click(tone, R.id.tone_play);
        assertNull(input.getError());
        assertEquals("Playing 440 Hz", text(tone, R.id.tone_status));
        click(tone, R.id.tone_stop);
        assertEquals("Stopped", text(tone, R.id.tone_status));
    }

    @Test
    public void playerSamplePlaysAChosenSongOnceGrantedAndEndsWhenRefused() {
        TestMedia.song(1, "Alpha", "Ann", 1, 30000);
        // The same flow runs on two fresh activities: the permission request is refused first,
        // then granted.
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            com.syriren.MainActivity player = start(com.syriren.MainActivity.class);
            // On start the screen asks PermissionDialogActivity, for a result, for
            // READ_EXTERNAL_STORAGE in the permission_major extra.
            Intent asked = shadowOf(player).getNextStartedActivityForResult().intent;
            assertEquals(com.syriren.PermissionDialogActivity.class.getName(), asked.getComponent().getClassName());
            assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, asked.getStringArrayExtra("permission_major"));
            // Delivers the chosen result as if the permission screen had returned it.
            shadowOf(player).receiveResult(asked, result, null);
            // Refusing finishes the screen, and granting keeps it open.
            assertEquals(result == Activity.RESULT_CANCELED, player.isFinishing());
            if (result == Activity.RESULT_OK) {
                ListView list = player.findViewById(R.id.player_list);
                // A null view and position 0 select the only song. Playback must then start on the
                // newest player.
                list.performItemClick(null, 0, 0);
                assertEquals("Playing: Alpha", text(player, R.id.player_now));
                assertTrue(players.get(players.size() - 1).isReallyPlaying());
            }
        }
    }

    @Test
    public void songListOpensTheCutterWhichSavesTheChosenRange() throws Exception {
        // A 10000-byte file where byte i is i cut to a byte, so every range of the copy can be
        // compared exactly.
        File music = new File(Environment.getExternalStorageDirectory(), "song.mp3");
        byte[] data = new byte[10000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        try (FileOutputStream out = new FileOutputStream(music)) {
            out.write(data);
        }
        // Gives that file's Uri a duration of 10000 ms. With 10000 bytes over 10 s, the cut maps
        // each second to 1000 bytes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(music)), new ShadowMediaPlayer.MediaInfo(10000, 0));
        // Song id 5 in the media store points at that file.
        TestMedia.song(5, "Song", "Ann", 1, music.getAbsolutePath(), 10000);

        SelectActivity list = start(SelectActivity.class);
        ((ListView) list.findViewById(R.id.select_list)).performItemClick(null, 0, 0);
        // Picking the row only records the intent that starts Audio_Cutter, so the cutter is built
        // from it by hand.
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(Audio_Cutter.class.getName(), opened.getComponent().getClassName());

        // Building from the captured intent makes the cutter receive exactly what the list passed.
        Audio_Cutter cutter = Robolectric.buildActivity(Audio_Cutter.class, opened).setup().get();
        // The header shows the file name and the duration in whole seconds: 10000 ms gives 10 s.
        assertEquals("song.mp3 (10 s)", text(cutter, R.id.cutter_file));
        ((EditText) cutter.findViewById(R.id.cutter_start)).setText("5");
        ((EditText) cutter.findViewById(R.id.cutter_end)).setText("3");
        // A start of 5 and an end of 3 is rejected, and nothing is saved.
        click(cutter, R.id.cutter_save);
        assertEquals("The end must come after the start, within 10 s", text(cutter, R.id.cutter_status));

        ((EditText) cutter.findViewById(R.id.cutter_start)).setText("2");
        ((EditText) cutter.findViewById(R.id.cutter_end)).setText("5");
        click(cutter, R.id.cutter_save);
        // The output goes to HoneyCutter/<name>_<start>-<end>.mp3, here song_2-5.mp3.
        File cut = new File(Environment.getExternalStorageDirectory(), "HoneyCutter/song_2-5.mp3");
        assertEquals("Saved: " + cut.getAbsolutePath(), text(cutter, R.id.cutter_status));
        // From 2 s to 5 s at 1000 bytes a second gives bytes 2000 to 4999 (copyOfRange excludes
        // the end), which is 3000 bytes.
        assertArrayEquals(Arrays.copyOfRange(data, 2000, 5000), Files.readAllBytes(cut.toPath()));
    }

    @Test
    public void cutterWithoutAFileAsksForOne() {
        Audio_Cutter cutter = start(Audio_Cutter.class);
        Intent pick = shadowOf(cutter).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("audio/*", pick.getType());
        // Saving before a file is picked only sets the status message.
        click(cutter, R.id.cutter_save);
        assertEquals("Pick an audio file first", text(cutter, R.id.cutter_status));
    }
}
