/*
 * Runs a Python stub search server over a temporary folder of files and drives the search, stream,
 * player and download screens against it. startServer runs once per class, and playableUrls
 * registers the server's file URLs with ShadowMediaPlayer before each test so the player can
 * prepare them. search builds a screen with the query in the mType extra and waits until it shows
 * either a result list or the no-data text. waitFor polls while idling the main looper, because
 * search, preparation and download results reach the views through it.
 */
package com.elmelin.musicplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elmelin.musicplayer.activities.Files_Downloaded;
import com.elmelin.musicplayer.activities.Honey_Music_MainActivity;
import com.elmelin.musicplayer.activities.Honey_Music_Stream;
import com.elmelin.musicplayer.activities.Mp3_VideoObj;
import com.elmelin.musicplayer.activities.Player_MainActivity_stream;
import com.elmelin.musicplayer.activities.Player_Main_activity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** The online music screens against the search server of stubs/server, on the port the app's setting names. */
@RunWith(RobolectricTestRunner.class)
public class OnlineMusicTest {
    /**
     * The port here must match the "8765" argument given to the server in startServer.
     */
    private static final String SERVER = "http://127.0.0.1:8765";
    private static Process server;
    private static File music;

    @BeforeClass
    public static void startServer() throws Exception {
        music = Files.createTempDirectory("music").toFile();
        // Each file gets distinct content, "sound of " plus its name, so the byte comparison after
        // a download proves the right file was fetched.
        for (String name : new String[]{"Rock Anthem.mp3", "Rock Ballad.mp3", "Jazz Night.mp3", "notes.txt"}) {
            Files.write(new File(music, name).toPath(), ("sound of " + name).getBytes("UTF-8"));
        }
        server = new ProcessBuilder("python3", "stubs/server/music_search_server.py", music.getPath(), "8765").start();
        // Reading one line blocks until the server writes its first output, so no test queries it
        // before that point.
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void playableUrls() {
        // Spaces are percent-encoded because the registered data source must equal, character for
        // character, the URL the player is given.
        for (String name : new String[]{"Rock%20Anthem.mp3", "Rock%20Ballad.mp3", "Jazz%20Night.mp3"}) {
            // A 60000 ms duration with a preparation delay of 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SERVER + "/files/" + name), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 polls of 25 ms, so a condition gets about 5 seconds before the final assertion
        // fails the test.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The check is repeated so that a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }

    private static <T extends Activity> T search(Class<T> screen, String text) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("mType", text).putExtra("indx", 2)).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        TextView noData = activity.findViewById(R.id.no_data);
        // Either outcome ends the wait, so callers then check which one appeared.
        waitFor(() -> list.getAdapter() != null || noData.getText().length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String names(Activity activity) {
        ListView list = activity.findViewById(R.id.listview);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item is cast to Mp3_VideoObj and its name is followed by ';', giving for
            // example "Rock Anthem;Rock Ballad;".
            names.append(((Mp3_VideoObj) list.getAdapter().getItem(i)).getName()).append(';');
        }
        return names.toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aSearchListsTheMatchingTracksOrTheNoDataLink() throws Exception {
        Activity rock = search(Honey_Music_MainActivity.class, "rock");
        assertEquals("Rock Anthem;Rock Ballad;", names(rock));
        // A further idle lets the list lay out its row views, so child views can be counted.
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = rock.findViewById(R.id.listview);
        // Two matches give two row views on the 360x640 dp configuration.
        assertEquals(2, rows.getChildCount());
        assertTrue(MainScreenTest.shownWithHeight(rows.getChildAt(1)));
        Activity none = search(Honey_Music_MainActivity.class, "polka");
        // "polka" matches no file, so the screen shows the no-data link text instead of a list.
        assertEquals("No Data Found (Get Ringtones)", text(none, R.id.no_data));
        assertEquals(View.VISIBLE, none.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void theSearchButtonSearchesTheTypedText() throws Exception {
        Activity screen = search(Honey_Music_MainActivity.class, "rock");
        EditText field = screen.findViewById(R.id.search_text);
        field.setText("jazz");
        field.requestFocus();
        // Focus is set both on the field and in the shadow activity, so the click runs with a
        // focused view; the next test covers the case with none.
        shadowOf(screen).setCurrentFocus(field);
        screen.findViewById(R.id.search_btn).performClick();
        waitFor(() -> names(screen).equals("Jazz Night;"));
    }

    @Test
    public void theSearchButtonWorksWithNoViewFocusedAndAnEmptyResultShowsTheNoDataLink() throws Exception {
        // Both search screens use the same view ids and must behave the same when the result is
        // empty.
        for (Class<? extends Activity> type : new Class[]{Honey_Music_MainActivity.class, Honey_Music_Stream.class}) {
            Activity screen = search(type, "rock");
            ((EditText) screen.findViewById(R.id.search_text)).setText("polka");
            screen.findViewById(R.id.search_btn).performClick();
            TextView noData = screen.findViewById(R.id.no_data);
            waitFor(() -> noData.getText().length() > 0);
            assertEquals("No Data Found (Get Ringtones)", noData.getText().toString());
            assertTrue(noData.isShown());
            // The list is hidden when the no-data text is shown.
            assertFalse(screen.findViewById(R.id.listview).isShown());
        }
    }

    @Test
    public void aTappedTrackPlaysMovesOnAndDownloadsIntoTheDownloadedFiles() throws Exception {
        Activity screen = search(Honey_Music_MainActivity.class, "rock");
        ((ListView) screen.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Player_Main_activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("pos", -1));
        // The player receives the whole result list, two tracks, plus the tapped index, so it can
        // move on from there.
        assertEquals(2, ((ArrayList<?>) opened.getSerializableExtra("alldata")).size());

        Player_Main_activity player = Robolectric.buildActivity(Player_Main_activity.class, opened).setup().get();
        assertEquals("Rock Ballad", text(player, R.id.player_title));
        // Playback status changes only after asynchronous preparation, hence the wait.
        waitFor(() -> text(player, R.id.player_status).equals("Playing"));
        player.findViewById(R.id.player_next).performClick();
        // Next from the last of two tracks, index 1, wraps to index 0, "Rock Anthem".
        assertEquals("Rock Anthem", text(player, R.id.player_title));
        waitFor(() -> text(player, R.id.player_status).equals("Playing"));

        player.findViewById(R.id.player_download).performClick();
        waitFor(() -> "Downloaded: Rock Anthem.mp3".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Files_Downloaded.folder(), "Rock Anthem.mp3");
        // The saved file must be byte-identical to the server's source file.
        assertArrayEquals(Files.readAllBytes(new File(music, "Rock Anthem.mp3").toPath()), Files.readAllBytes(saved.toPath()));

        // The downloaded file gets its own media info so the downloaded-files screen can play it
        // from its local path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Files_Downloaded downloads = Robolectric.buildActivity(Files_Downloaded.class).setup().get();
        ListView files = downloads.findViewById(R.id.downloaded_list);
        // The list items here are plain file names, not track objects.
        assertEquals("Rock Anthem.mp3", files.getAdapter().getItem(0));
        files.performItemClick(null, 0, 0);
        assertEquals("Playing: Rock Anthem.mp3", text(downloads, R.id.downloaded_now));
    }

    @Test
    public void theStreamScreenPlaysWithoutDownloading() throws Exception {
        Activity screen = search(Honey_Music_Stream.class, "jazz");
        ((ListView) screen.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Player_MainActivity_stream.class.getName(), opened.getComponent().getClassName());
        // The stream player is built as its own class but handled through the Player_Main_activity
        // type, which it must extend or be.
        Player_Main_activity player = Robolectric.buildActivity(Player_MainActivity_stream.class, opened).setup().get();
        // Only the download button is hidden; playback still reaches "Playing".
        assertEquals(View.GONE, player.findViewById(R.id.player_download).getVisibility());
        waitFor(() -> text(player, R.id.player_status).equals("Playing"));
        assertEquals("Jazz Night", text(player, R.id.player_title));
    }
}
