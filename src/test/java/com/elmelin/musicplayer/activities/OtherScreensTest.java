/*
 * Exercises the visualizer menus, the video converter's splash and menu with its licence dialog,
 * the More_tone music hub, the app collection sliders, MoreActivity's app list,
 * Honey_Music_NowPlaying's menu, sleep timer and state listener, and the theme switch. Screens are
 * built with Robolectric and their views or menu items clicked. Outcomes are read from started
 * intents (next, TestMedia.started), toasts, dialogs and shared preferences. click finds a button
 * by its exact label for screens whose buttons are tested by text. Before each test, songs adds
 * two songs for the tests that play music.
 */
package com.elmelin.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Dormetec.visualizer.ballooning.Halloween;
import com.Dormetec.visualizer.ballooning.Romantic;
import com.Dormetec.visualizer.ballooning.ServiceExampleActivity;
import com.Dormetec.visualizer.ballooning.synchronize.BarVisualizerActivity;
import com.Dormetec.visualizer.ballooning.synchronize.CircleBarVisualizerActivity;
import com.Dormetec.visualizer.ballooning.synchronize.CircleVisualizerActivity;
import com.Dormetec.visualizer.ballooning.synchronize.LineBarVisualizerActivity;
import com.Dormetec.visualizer.ballooning.synchronize.LineVisualizerActivity;
import com.elmelin.mp3_cutter.SelectActivity;
import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.TestMedia;
import com.elmelin.musicplayer.listeners.MusicStateListener;
import com.elmelin.musicplayer.widgets.CircularSeekBar;
import com.example.moreapp.MoreActivity;
import com.glide.slider.library.SliderLayout;
import com.mp3.videoconverter.MenuScreenActivity;
import com.mp3.videoconverter.SplashScreen;
import com.mp3.videoconverter.VideoActivity;
import com.mp3.videoconverter.VideoList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** The visualizer menus, the converter's menu, the music hub, the app collection and BaseActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Before
    public void songs() {
        TestMedia.install();
        TestMedia.song(1, "Alpha", "Ann", 10, 60000);
        TestMedia.song(2, "Beta", "Bob", 20, 60000);
    }

    /**
     * Runs main-looper work due within the next 100 ms, including delayed tasks in that window.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Takes the next intent the activity started off Robolectric's queue. Each call consumes one,
     * so intents must be read in the order they were started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * findViewsWithText matches case-insensitive substrings, so "Circle" also finds "Circle Bar".
     * The exact-equality check keeps only the button whose whole label is the text. If none
     * matches, an AssertionError is thrown.
     */
    private static void click(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void visualizerMenusOpenEachVisualizerWithTheirMusicAndTheirTools() {
        // Each menu screen paired with the raw resource its visualizers should receive as the
        // "music" extra. The main menu's -1 equals getIntExtra's default, meaning no extra is
        // expected.
        Object[][] menus = {{com.Dormetec.visualizer.ballooning.MainActivity.class, -1}, {Halloween.class, R.raw.scary_visualize},
                {Romantic.class, R.raw.reallove_visualize}};
        // Button label paired with the visualizer activity it must open.
        Object[][] handlers = {{"Line", LineVisualizerActivity.class}, {"Bar", BarVisualizerActivity.class}, {"Circle", CircleVisualizerActivity.class},
                {"Circle Bar", CircleBarVisualizerActivity.class}, {"Line Bar", LineBarVisualizerActivity.class}, {"Service", ServiceExampleActivity.class}};
        for (Object[] menu : menus) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) menu[0]).setup().get();
            for (Object[] handler : handlers) {
                click(screen, (String) handler[0]);
                Intent opened = next(screen);
                assertEquals(((Class<?>) handler[1]).getName(), opened.getComponent().getClassName());
                // The failure message names both the menu and the label, since the same labels
                // repeat across menus.
                assertEquals(menu[0] + " " + handler[0], menu[1], opened.getIntExtra("music", -1));
            }
            screen.findViewById(R.id.lyrics).performClick();
            assertEquals(Honey_Mp3_lyrics.class.getName(), TestMedia.started(screen));
            screen.findViewById(R.id.game).performClick();
            assertEquals(Honey_game.class.getName(), TestMedia.started(screen));
            // Cleared first, so a non-null url afterwards proves this click set it.
            MoreActivity.url = null;
            screen.findViewById(R.id.more).performClick();
            assertEquals(MoreActivity.class.getName(), TestMedia.started(screen));
            // The stored text must contain the quoted word "apps".
            assertTrue(MoreActivity.url.contains("\"apps\""));
            // Clears earlier toasts, so only the info click's toast is checked.
            ShadowToast.reset();
            screen.findViewById(com.chibde.R.id.info).performClick();
            assertEquals("Not Available", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void converterSplashOpensTheMenuWhoseLicenceIsAskedUntilAccepted() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advancing 1500 ms lets the splash's delayed work run, which starts the menu and finishes
        // the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent menuIntent = next(splash);
        assertEquals(MenuScreenActivity.class.getName(), menuIntent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The first menu shows the licence dialog, and refusing it finishes the menu.
        MenuScreenActivity refused = Robolectric.buildActivity(MenuScreenActivity.class, menuIntent).setup().get();
        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        licence.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(refused.isFinishing());

        // Because the refusal accepted nothing, a second menu asks again. It also requests
        // permissions: 4 needed, 3 of them major. Accepting keeps this menu open.
        MenuScreenActivity menu = Robolectric.buildActivity(MenuScreenActivity.class, menuIntent).setup().get();
        Intent permissions = shadowOf(menu).getNextStartedActivityForResult().intent;
        assertEquals(PermissionDialogActivity.class.getName(), permissions.getComponent().getClassName());
        assertEquals(4, permissions.getStringArrayExtra("permission_needed").length);
        assertEquals(3, permissions.getStringArrayExtra("permission_major").length);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(menu.isFinishing());

        // Once accepted, a third menu shows no licence dialog. Resetting first makes null prove
        // that no new dialog appeared.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MenuScreenActivity.class, menuIntent).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void converterMenuOpensItsToolsSlidesRateShareAndInfo() {
        // Stored before the menu is built, so the menu reads it with the value already false.
        set.video.trimmer.util.PMSharedPrefUtil.setSetting(RuntimeEnvironment.getApplication(), "first", false);
        MenuScreenActivity menu = Robolectric.buildActivity(MenuScreenActivity.class).setup().get();
        // Discards the intent started during setup, so later next() calls return only intents from
        // the clicks.
        shadowOf(menu).getNextStartedActivity();
        // Tool button ids paired with the activity each must open.
        Object[][] tools = {{R.id.button_list, VideoActivity.class}, {R.id.button_list_con, VideoList.class}, {R.id.feedback, SelectActivity.class},
                {R.id.honey_musicquiz, Honey_game.class}, {R.id.honey_audiorecorder, com.audio_record.audiorecorder.activities.MainActivity.class},
                {R.id.honey_romancemusic, Romantic.class}, {R.id.nav_alarm, com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class},
                {R.id.honey_audiopicker, Audio_Cutter.class}};
        for (Object[] tool : tools) {
            menu.findViewById((Integer) tool[0]).performClick();
            assertEquals(((Class<?>) tool[1]).getName(), TestMedia.started(menu));
        }
        menu.findViewById(R.id.button_rate).performClick();
        // Rate opens the store page for the package com.elmelin.musicplayer.
        assertEquals("market://details?id=com.elmelin.musicplayer", next(menu).getDataString());
        menu.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, TestMedia.started(menu));
        ((ViewGroup) menu.findViewById(R.id.slider)).getChildAt(0).performClick();
        // The first slide opens its store page.
        assertEquals("market://details?id=com.ultimate.base.designer", next(menu).getDataString());
        // Info shows the licence dialog again, this time with its negative button hidden.
        menu.findViewById(R.id.info).performClick();
        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(licence.isShowing());
        assertEquals(View.GONE, licence.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void musicHubOpensItsPagesAndScreensAndMarksAnEmptySearch() {
        More_tone hub = Robolectric.buildActivity(More_tone.class).setup().get();
        hub.findViewById(R.id.dwn_drive).performClick();
        assertEquals("https://drive.google.com/drive/my-drive", next(hub).getDataString());
        hub.findViewById(R.id.dwn_dropbox).performClick();
        assertEquals("https://www.dropbox.com/", next(hub).getDataString());
        EditText search = hub.findViewById(R.id.dwn_search);
        hub.findViewById(R.id.dwn_google).performClick();
        // An empty search only marks the field with "Incorrect". If it had started an intent, the
        // next() below would return it and the startsWith check would fail.
        assertEquals("Incorrect", search.getError().toString());
        search.setText("rain");
        hub.findViewById(R.id.dwn_google).performClick();
        // startsWith allows further query parameters after q=rain.
        assertTrue(next(hub).getDataString().startsWith("https://www.google.com/search?q=rain"));
        hub.findViewById(R.id.dwn_ringtone).performClick();
        // The ringtone button opens an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, next(hub).getAction());
        hub.findViewById(R.id.ring_love).performClick();
        assertEquals(Romantic.class.getName(), TestMedia.started(hub));
        hub.findViewById(R.id.ring_horror).performClick();
        assertEquals(Halloween.class.getName(), TestMedia.started(hub));
        hub.findViewById(R.id.more).performClick();
        assertEquals(MoreActivity.class.getName(), TestMedia.started(hub));
        hub.findViewById(R.id.info).performClick();
        assertEquals("Not Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appCollectionSlidesOpenTheirStorePages() {
        More_application apps = Robolectric.buildActivity(More_application.class).setup().get();
        // Each of the three sliders' first slide opens a store page.
        for (int slider : new int[]{R.id.slider, R.id.slider1, R.id.slider2}) {
            SliderLayout slides = apps.findViewById(slider);
            slides.getChildAt(0).performClick();
            assertTrue(next(apps).getDataString().startsWith("market://details?id="));
        }
    }

    @Test
    public void moreAppsListsTheAppsOfDataJsonAndOpensTheirStorePages() {
        // Reaches MoreActivity through the now-playing menu item, then builds it from the captured
        // intent.
        Honey_Music_NowPlaying screen = Robolectric.buildActivity(Honey_Music_NowPlaying.class).setup().get();
        idle();
        shadowOf(screen).clickMenuItem(R.id.action_mainad);
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, next(screen)).setup().get();
        ListView list = more.findViewById(R.id.more_list);
        // Three apps are listed; row 1 is titled "Music Maps Player".
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Music Maps Player", list.getAdapter().getItem(1));
        // Clicking row 1 opens that app's store page.
        list.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.weather.mp3music.maps.player", next(more).getDataString());
    }

    @Test
    public void nowPlayingsOptionsMenuAndSleepTimer() {
        Honey_Music_NowPlaying screen = Robolectric.buildActivity(Honey_Music_NowPlaying.class).setup().get();
        idle();
        // Unlike the lyrics screens' table, this one also expects action_mainad to open
        // MoreActivity.
        Object[][] items = {{R.id.action_search, Honey_Mp3_SearchActivity.class.getName()},
                {R.id.action_music_settings, Honey_Mp3_SettingsActivity.class.getName()},
                {R.id.action_musichistory_menu, Honey_game.class.getName()}, {R.id.action_musiclyrics_menu, Honey_Mp3_lyrics.class.getName()},
                {R.id.action_musicrecentplayer_menu, Honey_Music_NowPlaying.class.getName()},
                {R.id.action_musictone_menu, More_tone.class.getName()}, {R.id.action_musictonesetup_menu, Audio_Cutter.class.getName()},
                {R.id.action_about, Honey_music_about.class.getName()}, {R.id.action_cutter_menu, SelectActivity.class.getName()},
                {R.id.menu_visual, com.Dormetec.visualizer.ballooning.MainActivity.class.getName()},
                {R.id.menu_alarm, com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class.getName()},
                {R.id.action_share, Intent.ACTION_CHOOSER}, {R.id.action_mainad, MoreActivity.class.getName()}};
        // Each item must open its target; idling lets any posted start happen first.
        for (Object[] item : items) {
            shadowOf(screen).clickMenuItem((Integer) item[0]);
            idle();
            assertEquals(screen.getResources().getResourceEntryName((Integer) item[0]), item[1], TestMedia.started(screen));
        }
        shadowOf(screen).clickMenuItem(R.id.action_eqa);
        assertEquals(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
        shadowOf(screen).clickMenuItem(R.id.action_shuffle);
        idle();
        assertTrue(Honey_Mp3Player.isPlaying());

        // The ad item opens an offer dialog. Install opens the store page and dismisses the
        // dialog.
        shadowOf(screen).clickMenuItem(R.id.action_ad);
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.fb_install).performClick();
        assertEquals("market://details?id=com.mp3.audio.converter", next(screen).getDataString());
        assertFalse(offer.isShowing());

        shadowOf(screen).clickMenuItem(R.id.action_sleeptimer_menu);
        Dialog timer = ShadowDialog.getLatestDialog();
        TextView display = timer.findViewById(R.id.sleep_timer_display);
        assertEquals("30", display.getText().toString());
        ((CircularSeekBar) timer.findViewById(R.id.sleep_progress_circular)).setProgress(120);
        // Moving the circular bar to 120 updates the display to 120.
        assertEquals("120", display.getText().toString());
        timer.findViewById(R.id.btn_sleep_save).performClick();
        assertEquals("Congratulations!!!Successfuly Set Your Timer", ShadowToast.getTextOfLatestToast());
        timer.findViewById(R.id.btn_sleep_close).performClick();
        assertFalse(timer.isShowing());
    }

    @Test
    public void aListenerHearsTrackChangesAndABadFileToastsATrackError() {
        Honey_Music_NowPlaying screen = Robolectric.buildActivity(Honey_Music_NowPlaying.class).setup().get();
        idle();
        // A one-element array lets the anonymous listener count calls, because captured locals
        // must be effectively final.
        final int[] changes = new int[1];
        screen.setMusicStateListenerListener(new MusicStateListener() {
            @Override
            public void restartLoader() {
            }

            @Override
            public void onPlaylistChanged() {
            }

            @Override
            public void onMetaChanged() {
                changes[0]++;
            }
        });
        // Plays songs 1 and 2 from index 0. The count after that call is the baseline, so the
        // change from next is measured on its own.
        Honey_Mp3Player.playAll(new long[]{1, 2}, 0);
        idle();
        int afterPlay = changes[0];
        assertTrue(afterPlay > 0);
        Honey_Mp3Player.next();
        idle();
        assertTrue(changes[0] > afterPlay);

        // Opening a file that cannot be played toasts an error naming only the file name.
        Honey_Mp3Player.openFile("/sdcard/Music/broken.mp3");
        idle();
        assertEquals("Unable to play broken.mp3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theThemeSwitchTurnsTheDarkThemeOnAndOff() {
        SettingsActivity_colorfull theme = Robolectric.buildActivity(SettingsActivity_colorfull.class).setup().get();
        // The theme starts as light_theme before the switch is touched.
        assertEquals("light_theme", theme.getATEKey());
        ((android.widget.Switch) theme.findViewById(R.id.dark_switch)).setChecked(true);
        // Idling lets the switch's change handling run.
        idle();
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(theme).getBoolean("dark_theme", false));
        // A freshly built settings screen reads the saved preference and reports dark_theme.
        assertEquals("dark_theme", Robolectric.buildActivity(SettingsActivity_colorfull.class).setup().get().getATEKey());
    }
}
