/*
 * Drives the main music screen end to end under Robolectric. setUp installs a fake media library
 * of two songs. launch builds the main activity, replays its permission request through the real
 * permission screen and feeds that screen's result back, and idle flushes the main looper. Tests
 * then reach screens through launch actions, drawer items, header switches, the floating widget,
 * the quick controls and dialogs. They assert on the started intents, the fragment in
 * fragment_container, toasts and the static player state in Honey_Mp3Player. Reflection reads the
 * widget's private listener and state.
 */
package com.elmelin.musicplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.os.Looper;
import android.preference.ListPreference;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Absolute_Editor.musiceditor.activity.MenuActivity;
import com.Dormetec.visualizer.ballooning.Halloween;
import com.Dormetec.visualizer.ballooning.Romantic;
import com.cleveroad.audiowidget.AudioWidget;
import com.elmelin.mp3_cutter.SelectActivity;
import com.elmelin.musicplayer.Honey_Musicfragments.Honey_AlbumAll_Fragment;
import com.elmelin.musicplayer.Honey_Musicfragments.Honey_ArtistAllFragment;
import com.elmelin.musicplayer.Honey_Musicfragments.Main_HoneyFragment;
import com.elmelin.musicplayer.Honey_Musicfragments.Play_HoneyFragment;
import com.elmelin.musicplayer.Honey_Musicfragments.Queue_HoneyFragment;
import com.elmelin.musicplayer.activities.Audio_Cutter;
import com.elmelin.musicplayer.activities.Honey_Display;
import com.elmelin.musicplayer.activities.Honey_MainActivity;
import com.elmelin.musicplayer.activities.Honey_Mp3_SearchActivity;
import com.elmelin.musicplayer.activities.Honey_Mp3_SettingsActivity;
import com.elmelin.musicplayer.activities.Honey_Mp3_lyrics;
import com.elmelin.musicplayer.activities.Honey_Music_NowPlaying;
import com.elmelin.musicplayer.activities.Honey_game;
import com.elmelin.musicplayer.activities.Honey_license;
import com.elmelin.musicplayer.activities.Honey_music_about;
import com.elmelin.musicplayer.activities.Honey_web;
import com.elmelin.musicplayer.activities.More_application;
import com.elmelin.musicplayer.activities.More_tone;
import com.elmelin.musicplayer.activities.Mp3Pref;
import com.elmelin.musicplayer.activities.SettingsActivity_colorfull;
import com.elmelin.musicplayer.activities.Splash_Honey_Mp3;
import com.elmelin.musicplayer.adapters.BaseQueue_AudioAdapter;
import com.elmelin.musicplayer.nowplaying.HoneyMusic_four;
import com.elmelin.musicplayer.nowplaying.HoneyMusic_two;
import com.elmelin.musicplayer.slidinguppanel.SlidingUpPanelLayout;
import com.elmelin.musicplayer.subfragments.QuickControlsFragment;
import com.elmelin.musicplayer.widgets.CircularSeekBar;
import com.mp3.videoconverter.MenuScreenActivity;

import libs.mjn.prettydialog.PrettyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The main screen as the launcher reaches it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestMedia.install();
        TestMedia.song(1, "Alpha", "Ann", 10, 60000);
        // Beta carries 20, the value the album launch passes as album_id and then finds a single
        // song for. Both songs run 60000, which the queue-end test outlasts by idling 61 seconds.
        TestMedia.song(2, "Beta", "Bob", 20, 60000);
    }

    /** Grants what the user grants, then hands the permission screen's answer back to the main screen. */
    static Honey_MainActivity launch(Intent intent, boolean grant) {
        Context app = RuntimeEnvironment.getApplication();
        if (grant) {
            // The permissions are granted before the activity is built, so the permission screen
            // meets them already held. Without grant they stay missing.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        }
        // Overlay drawing is allowed on every launch, whether or not the other permissions are
        // granted.
        ShadowSettings.setCanDrawOverlays(true);
        Honey_MainActivity main = Robolectric.buildActivity(Honey_MainActivity.class, intent).setup().get();
        // The first activity started for a result is the permission request, and its intent is
        // replayed into a real PermissionDialogActivity.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        // One more entry is drained from the started-activity queue, so it does not appear in
        // later checks of what the screen started.
        shadowOf(main).getNextStartedActivity();
        Activity permissions = Robolectric.buildActivity(com.elmelin.musicplayer.activities.PermissionDialogActivity.class, asked).setup().get();
        // The permission screen's own result code, OK or not, is delivered to the main screen as
        // if the user had just left it.
        shadowOf(main).receiveResult(asked, shadowOf(permissions).getResultCode(), null);
        // One second of looper time lets the work posted in response to the result finish before
        // the caller inspects the screen.
        idle(Duration.ofSeconds(1));
        return main;
    }

    static void idle(Duration duration) {
        // Twenty real 10 ms sleeps, each followed by an idle, give background threads time to post
        // to the main looper, and each idle runs what they posted. idleFor then advances the fake
        // clock by duration and runs anything scheduled within it.
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void theLauncherReachesTheLibraryOfTheDevicesSongs() {
        Splash_Honey_Mp3 splash = Robolectric.buildActivity(Splash_Honey_Mp3.class).setup().get();
        // 1500 ms of looper time lets the splash start the main screen and finish, as the next
        // assertions require.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent opened = shadowOf(splash).getNextStartedActivity();
        assertEquals(Honey_MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Honey_MainActivity main = launch(opened, true);
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof Main_HoneyFragment);
        ListView songs = shown.getView().findViewById(R.id.songs_list);
        assertEquals(2, songs.getAdapter().getCount());
        // The row text joins title and artist with " - ".
        assertEquals("Alpha - Ann", songs.getAdapter().getItem(0));
    }

    private static void drawer(Honey_MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle(Duration.ofMillis(400));
    }

    private static Fragment shown(Honey_MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Laid out on the screen: shown, and given room by the layout. */
    static boolean shownWithHeight(View view) {
        return view.isShown() && view.getHeight() > 0;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void refusedPermissionsLoadNothing() {
        // Built without granting, so the permission screen is shown with the permissions still
        // missing.
        Honey_MainActivity main = Robolectric.buildActivity(Honey_MainActivity.class, new Intent(app, Honey_MainActivity.class)).setup().get();
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity permissions = Robolectric.buildActivity(com.elmelin.musicplayer.activities.PermissionDialogActivity.class, asked).setup().get();
        // The refusal covers exactly the names in the "permission_needed" extra, one
        // PERMISSION_DENIED for each.
        String[] needed = asked.getStringArrayExtra("permission_needed");
        int[] refused = new int[needed.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        permissions.onRequestPermissionsResult(123, needed, refused);
        // The non-OK result must leave fragment_container empty, meaning the library was never
        // loaded.
        shadowOf(main).receiveResult(asked, shadowOf(permissions).getResultCode(), null);
        idle(Duration.ofSeconds(1));
        assertNull(shown(main));
    }

    @Test
    public void launchActionsShowTheirScreens() {
        Object[][] actions = {{"navigate_playlist", Play_HoneyFragment.class}, {"navigate_queue", Queue_HoneyFragment.class},
                {"navigate_album", Honey_AlbumAll_Fragment.class}, {"navigate_artist", Honey_ArtistAllFragment.class}};
        for (Object[] action : actions) {
            // Both id extras are set to 20, Beta's value, so the album and artist screens have an
            // id to open with whichever action is used.
            Intent intent = new Intent(app, Honey_MainActivity.class).setAction((String) action[0]).putExtra("album_id", 20L).putExtra("artist_id", 20L);
            assertEquals(action[1], shown(launch(intent, true)).getClass());
        }
        Honey_MainActivity album = launch(new Intent(app, Honey_MainActivity.class).setAction("navigate_album").putExtra("album_id", 20L), true);
        // Album 20 holds only Beta, so its song list has one row.
        assertEquals(1, ((ListView) shown(album).getView().findViewById(R.id.songs_list)).getAdapter().getCount());

        Honey_MainActivity nowPlaying = launch(new Intent(app, Honey_MainActivity.class).setAction("navigate_nowplaying"), true);
        // The now-playing action keeps the library fragment and starts the now-playing activity as
        // well.
        assertTrue(shown(nowPlaying) instanceof Main_HoneyFragment);
        assertEquals(Honey_Music_NowPlaying.class.getName(), TestMedia.started(nowPlaying));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        Object[][] items = {{R.id.honey_musicquiz, Honey_game.class}, {R.id.nav_settings, Honey_Mp3_SettingsActivity.class},
                {R.id.nav_about, Honey_music_about.class}, {R.id.nav_license, Honey_license.class}, {R.id.nav_removead, Honey_web.class},
                {R.id.nav_nowplaying, Honey_Music_NowPlaying.class}, {R.id.honey_lyrics, Honey_Mp3_lyrics.class},
                {R.id.nav_alarm, com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class}, {R.id.nav_download_music, More_tone.class},
                {R.id.honey_playersample, com.syriren.MainActivity.class}, {R.id.honey_videotoaudio_editor, MenuActivity.class},
                {R.id.honey_mp3cutter, SelectActivity.class}, {R.id.honey_convertmp3, MenuScreenActivity.class},
                {R.id.honey_romancemusic, Romantic.class}, {R.id.honey_horrorsound, Halloween.class},
                {R.id.honey_relaxmusic, com.Dormetec.visualizer.ballooning.MainActivity.class},
                {R.id.honey_volumecontroller, com.quantum_controller.MainActivity.class},
                {R.id.honey_audiorecorder, com.audio_record.audiorecorder.activities.MainActivity.class},
                {R.id.honey_audiopicker, Audio_Cutter.class}, {R.id.honey_search, Honey_Mp3_SearchActivity.class},
                {R.id.exclusive_appcollection, More_application.class}, {R.id.honey_extra_settings, SettingsActivity_colorfull.class}};
        // Every item is tapped on the same main screen and must start the activity class paired
        // with it.
        for (Object[] item : items) {
            drawer(main, (Integer) item[0]);
            assertEquals(((Class<?>) item[1]).getName(), TestMedia.started(main));
        }
        // Share and help each open a chooser rather than a named screen.
        drawer(main, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, TestMedia.started(main));
        drawer(main, R.id.nav_help);
        assertEquals(Intent.ACTION_CHOOSER, TestMedia.started(main));

        // These three items swap the fragment in fragment_container instead of starting an
        // activity.
        drawer(main, R.id.nav_playlists);
        assertTrue(shown(main) instanceof Play_HoneyFragment);
        drawer(main, R.id.nav_queue);
        assertTrue(shown(main) instanceof Queue_HoneyFragment);
        drawer(main, R.id.nav_library);
        assertTrue(shown(main) instanceof Main_HoneyFragment);
    }

    @Test
    public void drawerItemsOpenTheirDialogs() {
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        drawer(main, R.id.honey_advertisement);
        // The advertisement item only shows a toast.
        assertEquals("Not Available", ShadowToast.getTextOfLatestToast());

        drawer(main, R.id.nav_like);
        Dialog rate = ShadowDialog.getLatestDialog();
        // Five stars opens the store page by its details URI, while one star opens a chooser
        // instead.
        clickButton(rate, "5\u2605");
        assertEquals("market://details?id=com.elmelin.musicplayer", shadowOf(main).getNextStartedActivity().getDataString());
        drawer(main, R.id.nav_like);
        clickButton(ShadowDialog.getLatestDialog(), "1\u2605");
        assertEquals(Intent.ACTION_CHOOSER, TestMedia.started(main));

        drawer(main, R.id.credit);
        ShadowDialog.getLatestDialog().findViewById(R.id.fb_install).performClick();
        // The credit dialog's fb_install button starts an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        drawer(main, R.id.honey_appadd);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.fb_install).performClick();
        assertEquals("market://details?id=com.weather.mp3music.maps.player", shadowOf(main).getNextStartedActivity().getDataString());
        // Unlike the credit dialog, the offer dialog also dismisses itself after the install
        // click.
        assertFalse(offer.isShowing());
    }

    private static void clickButton(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches a case-insensitive substring, so the loop keeps only a Button
        // whose text equals the label exactly. It clicks the first such button and flushes the
        // looper. If none matches, the test fails.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
                view.performClick();
                idle(Duration.ZERO);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void headerSwitchesOpenTheirScreens() {
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        // The three switches sit in the drawer's header view, not in its menu, so they are clicked
        // directly.
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        Object[][] switches = {{R.id.switch1, com.sound_checker.audio_frequency.MainActivity.class}, {R.id.switch2, Honey_Display.class},
                {R.id.switch3, com.Power_Consumption.MainActivity.class}};
        for (Object[] pair : switches) {
            header.findViewById((Integer) pair[0]).performClick();
            assertEquals(((Class<?>) pair[1]).getName(), TestMedia.started(main));
        }
    }

    @Test
    public void anAudioFileFromAnotherAppPlaysAndTheHeaderShowsIt() {
        // A file URI with an audio type must resolve to exactly one activity, while a content URI
        // of the same type must resolve to none. This pins which data schemes the declared intent
        // filters accept.
        Intent file = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File("/sdcard/Music/Beta.mp3")), "audio/mpeg");
        assertEquals(1, app.getPackageManager().queryIntentActivities(file, 0).size());
        Intent content = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://media/external/audio/media/2"), "audio/mpeg");
        assertEquals(0, app.getPackageManager().queryIntentActivities(content, 0).size());
        // The file intent is aimed straight at the main screen, so launch delivers it as the
        // starting intent.
        Intent view = new Intent(file).setClass(app, Honey_MainActivity.class);
        Honey_MainActivity main = launch(view, true);
        assertTrue(Honey_Mp3Player.isPlaying());
        assertEquals("Beta", Honey_Mp3Player.getTrackName());
        assertEquals(Honey_Music_NowPlaying.class.getName(), TestMedia.started(main));
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        // The drawer header must show the opened file's song by its title and artist from the
        // library, not its file name.
        assertEquals("Beta", text(header, R.id.song_title));
        assertEquals("Bob", text(header, R.id.song_artist));
    }

    private static final int PLAYING = 1;
    private static final int PAUSED = 2;

    /** The state the floating widget shows (the library's own values: 0 stopped, 1 playing, 2 paused). */
    private static int widgetState() throws Exception {
        // The private playbackState field is read, then its private state() method is called. Both
        // names must exist in AudioWidget, or reflection throws and the test errors.
        Field field = AudioWidget.class.getDeclaredField("playbackState");
        field.setAccessible(true);
        Object state = field.get(Honey_MainActivity.audioWidget);
        Method read = state.getClass().getDeclaredMethod("state");
        read.setAccessible(true);
        return (Integer) read.invoke(state);
    }

    @Test
    public void theAudioWidgetsButtonsControlPlayback() throws Exception {
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        Honey_Mp3Player.playAll(new long[]{1, 2}, 0);
        Field field = AudioWidget.class.getDeclaredField("onControlsClickListener");
        field.setAccessible(true);
        // The listener the main screen registered is read back from the widget, so the test can
        // press the widget's buttons directly.
        AudioWidget.OnControlsClickListener widget = (AudioWidget.OnControlsClickListener) field.get(Honey_MainActivity.audioWidget);
        // onStop is called on the main screen before the widget state is read, leaving the app in
        // the background while playback continues.
        new Instrumentation().callActivityOnStop(main);
        assertEquals(PLAYING, widgetState());
        widget.onPlayPauseClicked();
        assertFalse(Honey_Mp3Player.isPlaying());
        assertEquals(PAUSED, widgetState());
        widget.onPlayPauseClicked();
        assertTrue(Honey_Mp3Player.isPlaying());
        assertEquals(PLAYING, widgetState());
        // Next moves the queue from 0 to 1, and the queue adapter's static marker follows.
        // Previous returns the queue to 0.
        widget.onNextClicked();
        idle(Duration.ofMillis(200));
        assertEquals(1, Honey_Mp3Player.getQueuePosition());
        assertEquals(1, BaseQueue_AudioAdapter.currentlyPlayingPosition);
        widget.onPreviousClicked();
        idle(Duration.ofMillis(200));
        assertEquals(0, Honey_Mp3Player.getQueuePosition());
        widget.onPlaylistClicked();
        assertEquals(Honey_Music_NowPlaying.class.getName(), TestMedia.started(main));
    }

    /** Draws the screen a second's frames, as the display does, so that a sliding animation runs to its end. */
    private static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Sixty draws with 16 ms of looper time each cover 960 ms, about one second at 60 frames
        // per second.
        for (int i = 0; i < 60; i++) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void backCollapsesThePanelReturnsToTheLibraryThenAsksToExit() {
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        SlidingUpPanelLayout panel = main.findViewById(R.id.sliding_layout);
        // The panel is expanded first, so the first back press has a panel to collapse.
        panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        frames(main);
        assertTrue(panel.isPanelExpanded());
        main.onBackPressed();
        frames(main);
        assertEquals(SlidingUpPanelLayout.PanelState.COLLAPSED, panel.getPanelState());

        drawer(main, R.id.nav_queue);
        // From the queue fragment, back returns to the library fragment rather than exiting.
        main.onBackPressed();
        idle(Duration.ofMillis(400));
        assertTrue(shown(main) instanceof Main_HoneyFragment);

        // On the library with the panel collapsed, back shows the exit PrettyDialog, whose Exit
        // button finishes the activity.
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof PrettyDialog);
        clickButton(exit, "Exit");
        assertTrue(main.isFinishing());
    }

    @Test
    public void theSleepTimerPausesTheMusicWhenItsMinutesPass() {
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        Honey_Mp3Player.playAll(new long[]{1, 2}, 0);
        drawer(main, R.id.nav_sleep_timer);
        Dialog circular = ShadowDialog.getLatestDialog();
        // The circular timer dialog opens at 30 minutes, and setting the seek bar to 45 updates
        // the display to match.
        assertEquals("30", text(circular.getWindow().getDecorView(), R.id.sleep_timer_display));
        ((CircularSeekBar) circular.findViewById(R.id.sleep_progress_circular)).setProgress(45);
        assertEquals("45", text(circular.getWindow().getDecorView(), R.id.sleep_timer_display));
        circular.findViewById(R.id.btn_sleep_save).performClick();
        assertEquals("Congratulations!!!Successfuly Set Your Timer", ShadowToast.getTextOfLatestToast());
        circular.findViewById(R.id.btn_sleep_close).performClick();
        assertFalse(circular.isShowing());
        // After 44 of the 45 minutes the music still plays, and one more minute reaches the timer,
        // which pauses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(44));
        assertTrue(Honey_Mp3Player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(Honey_Mp3Player.isPlaying());
    }

    @Test
    public void theWheelSleepTimerShowsItsMinutesAndRemoveCancelsIt() {
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        Honey_Mp3Player.playAll(new long[]{1, 2}, 0);
        drawer(main, R.id.honey_sleeptimer);
        Dialog wheel = ShadowDialog.getLatestDialog();
        // Saving with the wheel untouched sets one minute, as the toast confirms.
        wheel.findViewById(R.id.set_button).performClick();
        assertEquals("Timer set for 1 minutes", ShadowToast.getTextOfLatestToast());
        drawer(main, R.id.honey_sleeptimer);
        Dialog running = ShadowDialog.getLatestDialog();
        // While a timer runs, reopening the dialog shows the timer text. After Remove, the wheel
        // picker shows again.
        assertEquals(View.VISIBLE, running.findViewById(R.id.timer_set_text).getVisibility());
        assertEquals("Timer set for 1 minute from now.", text(running.getWindow().getDecorView(), R.id.timer_set_text));
        running.findViewById(R.id.remove_timer_button).performClick();
        assertEquals("Timer removed", ShadowToast.getTextOfLatestToast());
        drawer(main, R.id.honey_sleeptimer);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.wheelPicker).getVisibility());
        // Two minutes pass without a pause, so the removed one-minute timer never fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(Honey_Mp3Player.isPlaying());
    }

    @Test
    public void removeAdsToastsWhileTheFlagHoldsAndTheFlagClearsAfterRemAdsTime() {
        Mp3Pref.setSetting(app, "remove_ads", true);
        // 59 minutes ago lies inside the window that keeps the flag, and 61 minutes ago lies
        // outside it, so the window's end falls between the two.
        Mp3Pref.setSetting(app, "max_refresh_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(59));
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        drawer(main, R.id.nav_removead);
        assertEquals("Already Stoped AD for few hours!", ShadowToast.getTextOfLatestToast());
        // While the flag holds, the remove-ads item only shows a toast and starts nothing.
        assertNull(TestMedia.started(main));

        Mp3Pref.setSetting(app, "max_refresh_time", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(61));
        launch(new Intent(app, Honey_MainActivity.class), true);
        // The read defaults to true, so a false result can only come from the stored flag having
        // been cleared by the new launch.
        assertFalse(Mp3Pref.getBooleanSetting(app, "remove_ads", true));
    }

    @Test
    public void quickControlsShowTheTrackAndTogglePlay() {
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        // Starting at queue position 1 plays Beta, which the quick controls must then show.
        Honey_Mp3Player.playAll(new long[]{1, 2}, 1);
        idle(Duration.ZERO);
        View quick = QuickControlsFragment.topContainer;
        assertEquals("Beta", text(quick, R.id.quick_title));
        assertEquals("Bob", text(quick, R.id.quick_artist));
        // Tapping play pauses the music and relabels the button "Play". Tapping the container
        // itself opens the now-playing screen.
        quick.findViewById(R.id.quick_play).performClick();
        assertFalse(Honey_Mp3Player.isPlaying());
        assertEquals("Play", text(quick, R.id.quick_play));
        quick.performClick();
        assertEquals(Honey_Music_NowPlaying.class.getName(), TestMedia.started(main));
    }

    @Test
    public void quickControlsShowThatTheMusicStoppedAtTheQueuesEndOrOnASongThatFails() {
        // A third song is given its own path; the test later expects it to fail to play.
        TestMedia.song(3, "Broken", "Cid", 30, "/sdcard/Music/Broken.mp3", 1000);
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        // The user leaves the screen and comes back to it.
        Instrumentation user = new Instrumentation();
        // The stop, restart and start cycle must leave the quick controls still following the
        // player afterwards.
        user.callActivityOnStop(main);
        user.callActivityOnRestart(main);
        user.callActivityOnStart(main);
        View quick = QuickControlsFragment.topContainer;
        Honey_Mp3Player.playAll(new long[]{1}, 0);
        // 61 seconds outlasts Alpha's 60000 duration, so the one-song queue ends and the button
        // returns to Play.
        idle(Duration.ofSeconds(61));
        assertEquals("Alpha", text(quick, R.id.quick_title));
        assertEquals("Play", text(quick, R.id.quick_play));
        Honey_Mp3Player.playAll(new long[]{2}, 0);
        idle(Duration.ZERO);
        assertEquals("Pause", text(quick, R.id.quick_play));
        // A failing song must still show its title, show Play, and raise exactly one toast over
        // the whole test.
        Honey_Mp3Player.playAll(new long[]{3}, 0);
        idle(Duration.ZERO);
        assertEquals("Broken", text(quick, R.id.quick_title));
        assertEquals("Play", text(quick, R.id.quick_play));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Unable to play Broken", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void nowPlayingShowsTheStyleChosenInSettings() {
        // The player service is bound with no main screen launched, so the now-playing screen is
        // built on its own.
        Honey_Mp3Player.bindToService(app, null);
        idle(Duration.ZERO);
        Honey_Mp3Player.playAll(new long[]{1}, 0);
        Honey_Music_NowPlaying screen = Robolectric.buildActivity(Honey_Music_NowPlaying.class).setup().get();
        idle(Duration.ZERO);
        Fragment style = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        // With no style saved, the screen shows HoneyMusic_four, which matches the settings value
        // "honey4" checked below.
        assertTrue(style instanceof HoneyMusic_four);
        assertEquals("Alpha", text(style.getView(), R.id.np_title));
        for (int id : new int[]{R.id.np_title, R.id.np_seek, R.id.np_prev, R.id.np_play, R.id.np_next}) {
            assertTrue(shownWithHeight(style.getView().findViewById(id)));
        }
        style.getView().findViewById(R.id.np_play).performClick();
        assertFalse(Honey_Mp3Player.isPlaying());

        Honey_Mp3_SettingsActivity settings = Robolectric.buildActivity(Honey_Mp3_SettingsActivity.class).setup().get();
        ListPreference styles = (ListPreference) settings.findPreference(app.getString(R.string.pref_units_key));
        assertEquals("honey4", styles.getValue());
        // The next now-playing screen built reads the changed value and shows HoneyMusic_two.
        styles.setValue("honey2");
        screen = Robolectric.buildActivity(Honey_Music_NowPlaying.class).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HoneyMusic_two);
    }

    @Test
    public void aTappedPlaylistPlaysFromItsFirstSong() {
        // Playlist 7 lists song 2 before song 1, so a tap must start Beta with the queue in that
        // order.
        TestMedia.playlist(7, "Evening", 2, 1);
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        drawer(main, R.id.nav_playlists);
        ListView playlists = shown(main).getView().findViewById(R.id.songs_list);
        assertEquals("Evening", playlists.getAdapter().getItem(0));
        playlists.performItemClick(null, 0, 0);
        assertEquals("Beta", Honey_Mp3Player.getTrackName());
        assertArrayEquals(new long[]{2, 1}, Honey_Mp3Player.getQueue());
    }

    @Test
    public void aTappedSongPlaysAndTheQueueMarksIt() {
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        ((ListView) shown(main).getView().findViewById(R.id.songs_list)).performItemClick(null, 1, 1);
        assertTrue(Honey_Mp3Player.isPlaying());
        assertEquals("Beta", Honey_Mp3Player.getTrackName());

        drawer(main, R.id.nav_queue);
        ListView queue = shown(main).getView().findViewById(R.id.songs_list);
        assertEquals(2, queue.getAdapter().getCount());
        assertEquals(1, BaseQueue_AudioAdapter.currentlyPlayingPosition);
        TextView playing = (TextView) queue.getAdapter().getView(1, null, queue);
        TextView other = (TextView) queue.getAdapter().getView(0, null, queue);
        assertEquals(Typeface.BOLD, playing.getTypeface().getStyle() & Typeface.BOLD);
        // Only the playing row's typeface carries the bold bit. The other row may have no typeface
        // at all, which counts as not bold.
        assertEquals(0, other.getTypeface() == null ? 0 : other.getTypeface().getStyle() & Typeface.BOLD);
    }

    @Test
    public void searchFindsAndPlaysASong() {
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        Honey_Mp3_SearchActivity search = Robolectric.buildActivity(Honey_Mp3_SearchActivity.class).setup().get();
        idle(Duration.ZERO);
        ((EditText) search.findViewById(R.id.search_query)).setText("bet");
        ListView results = search.findViewById(R.id.search_results);
        // The query "bet" must narrow the results to Beta alone.
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);
        assertEquals("Beta", Honey_Mp3Player.getTrackName());
        assertTrue(Honey_Mp3Player.isPlaying());
    }

    @Test
    public void theEqualizerOpensOrToastsWithoutOne() {
        Honey_MainActivity main = launch(new Intent(app, Honey_MainActivity.class), true);
        drawer(main, R.id.honey_equalizer);
        Intent equalizer = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL, equalizer.getAction());
        // checkActivities(true) makes starting an intent that no activity resolves fail. The
        // second tap therefore finds no equalizer and shows the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        drawer(main, R.id.honey_equalizer);
        assertEquals("Equalizer not found", ShadowToast.getTextOfLatestToast());
    }
}
