/*
 * Runs each visualizer screen under Robolectric twice, once with a "music" extra naming a raw
 * resource and once without. Each run checks that the screen plays the expected track and that its
 * player is released on close. The @Before method registers both raw tracks as one-second media so
 * the shadow player can prepare them, and it records every shadow player created in players.
 * playsAndReleases then takes the last entry as the player the screen has just made. When the
 * extra is missing, the expected track is reallove.
 */
package com.Dormetec.visualizer.ballooning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.Dormetec.visualizer.ballooning.synchronize.BarVisualizerActivity;
import com.Dormetec.visualizer.ballooning.synchronize.CircleBarVisualizerActivity;
import com.Dormetec.visualizer.ballooning.synchronize.CircleVisualizerActivity;
import com.Dormetec.visualizer.ballooning.synchronize.LineBarVisualizerActivity;
import com.Dormetec.visualizer.ballooning.synchronize.LineVisualizerActivity;
import com.chibde.visualizer.BarVisualizer;
import com.chibde.visualizer.CircleBarVisualizer;
import com.chibde.visualizer.CircleVisualizer;
import com.chibde.visualizer.LineBarVisualizer;
import com.chibde.visualizer.LineVisualizer;
import com.elmelin.musicplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The visualizer screens, started as the menus start them: with a "music" extra and without. */
@RunWith(RobolectricTestRunner.class)
public class VisualizerScreensTest {

    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void rawMusic() {
        for (int raw : new int[]{R.raw.reallove_visualize, R.raw.scary_visualize}) {
            // Each source is keyed by the android.resource URI built from the package name and the
            // raw id. MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.elmelin.musicplayer/" + raw),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // The create listener appends in creation order and survives across the loops of a test,
        // so the list only grows.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private Intent intent(Class<?> screen, Integer music) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        return music == null ? intent : intent.putExtra("music", music);
    }

    /** The one player the screen made plays the expected music, and is released when it closes. */
    private void playsAndReleases(ActivityController<? extends Activity> controller, Integer music) {
        // This relies on the screen having created exactly one player since setup; a later second
        // player would be picked instead.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isReallyPlaying());
        assertEquals(music == null ? R.raw.reallove_visualize : music, player.getSourceResId());
        // Pausing, stopping and destroying in that order mirrors a closing screen. Idling the main
        // looper lets any release posted during teardown run before the state is checked against
        // END.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachVisualizerPlaysItsMusicInItsView() {
        Object[][] screens = {{LineVisualizerActivity.class, LineVisualizer.class}, {BarVisualizerActivity.class, BarVisualizer.class},
                {CircleVisualizerActivity.class, CircleVisualizer.class}, {CircleBarVisualizerActivity.class, CircleBarVisualizer.class},
                {LineBarVisualizerActivity.class, LineBarVisualizer.class}};
        for (Object[] pair : screens) {
            Class<? extends Activity> screen = (Class<? extends Activity>) pair[0];
            // The null case leaves the extra out entirely; intent adds no "music" key for it.
            for (Integer music : new Integer[]{R.raw.scary_visualize, null}) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent(screen, music)).setup();
                ViewGroup content = controller.get().findViewById(android.R.id.content);
                // The content's first child must be exactly the visualizer class paired with the
                // screen. The comparison is by class equality, so a subclass would fail.
                assertEquals(pair[1], content.getChildAt(0).getClass());
                playsAndReleases(controller, music);
            }
        }
    }

    @Test
    public void serviceExamplePlaysInItsServiceAndShowsBars() {
        for (Integer music : new Integer[]{R.raw.scary_visualize, null}) {
            ActivityController<ServiceExampleActivity> controller =
                    Robolectric.buildActivity(ServiceExampleActivity.class, intent(ServiceExampleActivity.class, music)).setup();
            // The extra idle lets work posted to the main looper after setup run before visibility
            // and playback are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(controller.get().visualizer.isShown());
            playsAndReleases(controller, music);
        }
    }
}
