/*
 * Checks the lyrics list and every screen in Honey_Mp3_lyrics.SCREENS. The list must open each
 * screen. Each screen's buttons must either start their tool or toast "Not Available". Its options
 * menu must show the expected number of items and open each target, and its sleep-timer dialogs
 * must set and remove timers. Each screen is built fresh with Robolectric, and TestMedia.started
 * reports what a click launched, compared against class names or the chooser action. Before each
 * test, songs adds two songs so the shuffle item has something to play.
 */
package com.elmelin.musicplayer.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.Dormetec.visualizer.ballooning.Halloween;
import com.Dormetec.visualizer.ballooning.Romantic;
import com.elmelin.mp3_cutter.SelectActivity;
import com.elmelin.musicplayer.Honey_Mp3Player;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.TestMedia;
import com.elmelin.musicplayer.widgets.CircularSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The lyrics list and its screens: their buttons, sleep timers and options menu. */
@RunWith(RobolectricTestRunner.class)
public class LyricsScreensTest {
    /**
     * Held once because several buttons and menu items in different screens open the same alarm or
     * visualizer screen.
     */
    private static final String ALARM = com.honeyhub.Honey_alarmpart.Honeyalarms.ui.MainActivity.class.getName();
    private static final String VISUALIZER = com.Dormetec.visualizer.ballooning.MainActivity.class.getName();

    @Before
    public void songs() {
        TestMedia.install();
        TestMedia.song(1, "Alpha", "Ann", 10, 60000);
        TestMedia.song(2, "Beta", "Bob", 20, 60000);
    }

    /**
     * Runs main-looper work due within the next 100 ms, including delayed tasks that fall inside
     * that window.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Dialog version of reading a TextView's text by id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theListOpensEachLyricsScreen() {
        Honey_Mp3_lyrics list = Robolectric.buildActivity(Honey_Mp3_lyrics.class).setup().get();
        ListView screens = list.findViewById(R.id.select_list);
        // There must be one row per SCREENS entry, in the same order, because row i is expected to
        // open SCREENS[i].
        assertEquals(Honey_Mp3_lyrics.SCREENS.length, screens.getAdapter().getCount());
        for (int i = 0; i < Honey_Mp3_lyrics.SCREENS.length; i++) {
            screens.performItemClick(null, i, i);
            assertEquals(Honey_Mp3_lyrics.SCREENS[i].getName(), TestMedia.started(list));
        }
    }

    @Test
    public void eachScreensButtonsGoBackSayNotAvailableAndOpenTheirTools() {
        // Maps button ids to the class name they must start. A screen contains only some of these
        // ids, and absent ones are skipped. g7_alarm and al both lead to the alarm screen.
        Object[][] buttons = {{R.id.visual_nav, VISUALIZER}, {R.id.g6_cutter, SelectActivity.class.getName()},
                {R.id.g6_picker, Audio_Cutter.class.getName()}, {R.id.g7_alarm, ALARM}, {R.id.g7_hubs, More_tone.class.getName()},
                {R.id.loveg8, Romantic.class.getName()}, {R.id.horrorg8, Halloween.class.getName()},
                {R.id.rec, com.audio_record.audiorecorder.activities.MainActivity.class.getName()},
                {R.id.trav, com.syriren.MainActivity.class.getName()},
                {R.id.set, SettingsActivity_colorfull.class.getName()}, {R.id.al, ALARM}, {R.id.qui, Honey_game.class.getName()}};
        for (Class<?> screen : Honey_Mp3_lyrics.SCREENS) {
            @SuppressWarnings("unchecked")
            Activity lyrics = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            // Clears earlier toasts, so the check below sees only what backbutton2 and the
            // optional ad view produce.
            ShadowToast.reset();
            lyrics.findViewById(R.id.backbutton2).performClick();
            // Only some screens have an ad view.
            if (lyrics.findViewById(R.id.ad) != null) {
                lyrics.findViewById(R.id.ad).performClick();
            }
            // Seventeen's gift buttons only show ads, so with none there is nothing to say.
            assertEquals(screen.getSimpleName(), screen == Honey_SeventeenAnimation.class ? null : "Not Available",
                    ShadowToast.getTextOfLatestToast());
            // Counts how many buttons from the table this screen has, and checks that each one it
            // has starts its target.
            int found = 0;
            for (Object[] button : buttons) {
                View view = lyrics.findViewById((Integer) button[0]);
                if (view != null) {
                    view.performClick();
                    assertEquals(screen.getSimpleName(), button[1], TestMedia.started(lyrics));
                    found++;
                }
            }
            // Screens with sleep_nav or ad need at least one tool button from the table, and other
            // screens need at least two, so a layout that lost its tool buttons fails.
            assertTrue(screen.getSimpleName(), found >= (lyrics.findViewById(R.id.sleep_nav) != null || lyrics.findViewById(R.id.ad) != null ? 1 : 2));
            // backbutton must finish the screen.
            lyrics.findViewById(R.id.backbutton).performClick();
            assertTrue(screen.getSimpleName(), lyrics.isFinishing());
        }
    }

    @Test
    public void eachScreensOptionsMenuOpensItsTargets() {
        // Maps menu item ids to their expected targets. Share is expected to go through a chooser,
        // so its entry is the chooser action instead of a class.
        Object[][] items = {{R.id.action_search, Honey_Mp3_SearchActivity.class.getName()},
                {R.id.action_music_settings, Honey_Mp3_SettingsActivity.class.getName()},
                {R.id.action_musichistory_menu, Honey_game.class.getName()}, {R.id.action_musiclyrics_menu, Honey_Mp3_lyrics.class.getName()},
                {R.id.action_musicrecentplayer_menu, Honey_Music_NowPlaying.class.getName()},
                {R.id.action_musictone_menu, More_tone.class.getName()}, {R.id.action_musictonesetup_menu, Audio_Cutter.class.getName()},
                {R.id.action_about, Honey_music_about.class.getName()}, {R.id.action_cutter_menu, SelectActivity.class.getName()},
                {R.id.menu_visual, VISUALIZER}, {R.id.menu_alarm, ALARM}, {R.id.action_share, Intent.ACTION_CHOOSER}};
        for (Class<?> screen : Honey_Mp3_lyrics.SCREENS) {
            @SuppressWarnings("unchecked")
            Activity lyrics = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            // Lets work posted during startup finish before the menu is built.
            idle();
            // A PopupMenu supplies a plain Menu to inflate into, independent of any action bar.
            Menu menu = new PopupMenu(lyrics, lyrics.getWindow().getDecorView()).getMenu();
            lyrics.onCreateOptionsMenu(menu);
            // Counts only visible items, since hidden ones cannot be chosen.
            int visible = 0;
            for (int i = 0; i < menu.size(); i++) {
                visible += menu.getItem(i).isVisible() ? 1 : 0;
            }
            // Every item shows once, and each one the screen shows is one it handles.
            assertEquals(screen.getSimpleName(), lyrics instanceof BaseActivity ? 17 : 15, visible);
            // clickMenuItem sends each id through the screen's item handling, and idling lets any
            // posted start happen.
            for (Object[] item : items) {
                shadowOf(lyrics).clickMenuItem((Integer) item[0]);
                idle();
                assertEquals(screen.getSimpleName() + " " + lyrics.getResources().getResourceEntryName((Integer) item[0]), item[1], TestMedia.started(lyrics));
            }
            // Only BaseActivity screens are expected to handle action_mainad, which opens
            // MoreActivity.
            if (lyrics instanceof BaseActivity) {
                shadowOf(lyrics).clickMenuItem(R.id.action_mainad);
                assertEquals(com.example.moreapp.MoreActivity.class.getName(), TestMedia.started(lyrics));
            }
            // The equalizer item starts the system audio-effect control panel for a result.
            shadowOf(lyrics).clickMenuItem(R.id.action_eqa);
            assertEquals(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL, shadowOf(lyrics).getNextStartedActivityForResult().intent.getAction());
            shadowOf(lyrics).clickMenuItem(R.id.action_shuffle);
            idle();
            // Shuffle must leave the shared player playing.
            assertTrue(screen.getSimpleName(), Honey_Mp3Player.isPlaying());
            // Toggles playback off, so the next screen's shuffle check cannot pass on playback
            // left over from this one.
            Honey_Mp3Player.playOrPause();
        }
    }

    @Test
    public void eachScreensSleepTimersSetShowAndRemove() {
        for (Class<?> screen : Honey_Mp3_lyrics.SCREENS) {
            @SuppressWarnings("unchecked")
            Activity lyrics = Robolectric.buildActivity((Class<? extends Activity>) screen).setup().get();
            // The sleep-timer item opens the circular dialog, which starts at 30.
            shadowOf(lyrics).clickMenuItem(R.id.action_sleeptimer_menu);
            Dialog circular = ShadowDialog.getLatestDialog();
            assertEquals("30", text(circular, R.id.sleep_timer_display));
            ((CircularSeekBar) circular.findViewById(R.id.sleep_progress_circular)).setProgress(90);
            // The display follows the circular bar, so setting 90 shows 90.
            assertEquals("90", text(circular, R.id.sleep_timer_display));
            circular.findViewById(R.id.btn_sleep_save).performClick();
            assertEquals("Congratulations!!!Successfuly Set Your Timer", ShadowToast.getTextOfLatestToast());
            circular.findViewById(R.id.btn_sleep_close).performClick();
            // Close must dismiss the dialog.
            assertFalse(circular.isShowing());

            // Only some screens have sleep_nav and its second timer dialog, so the others stop
            // here.
            View sleepNav = lyrics.findViewById(R.id.sleep_nav);
            if (sleepNav == null) {
                continue;
            }
            sleepNav.performClick();
            // Pressing set without changing anything gives a 1-minute timer.
            ShadowDialog.getLatestDialog().findViewById(R.id.set_button).performClick();
            assertEquals("Timer set for 1 minutes", ShadowToast.getTextOfLatestToast());
            // Opening sleep_nav again while a timer runs shows the running-timer dialog instead.
            sleepNav.performClick();
            Dialog running = ShadowDialog.getLatestDialog();
            assertEquals("Timer set for 1 minute from now.", text(running, R.id.timer_set_text));
            running.findViewById(R.id.remove_timer_button).performClick();
            assertEquals("Timer removed", ShadowToast.getTextOfLatestToast());
        }
    }
}
