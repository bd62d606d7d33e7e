/*
 * Drives the converter's screens under Robolectric, each one built by start() from the same kind
 * of Intent the app sends, and checks their views, their toasts and the activities they launch
 * next. setUp calls TestMedia.install() before every test, and a test then adds its own entries
 * with TestMedia.video or TestMedia.song before it builds a screen. The first test follows a video
 * picked from the list into VideoConverterActivity, then waits on the main looper for the toast
 * that names the log. The other tests cover a picked item with no path, the list of converted
 * files, and the editor menu's buttons.
 */
package com.mp3.videoconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Absolute_Editor.musiceditor.activity.MenuActivity;
import com.elmelin.mp3_cutter.SelectActivity;
import com.elmelin.musicplayer.R;
import com.elmelin.musicplayer.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import set.video.trimmer.util.PMSharedPrefUtil;

/** The converter's screens, started as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class ConverterScreensTest {
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestMedia.install();
    }

    /**
     * Robolectric's setup() takes the activity through create, start, postCreate, resume and
     * visible, so its views can be looked up as soon as this returns.
     */
    private <T extends Activity> T start(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aPickedVideoIsConvertedUpToTheLicenceRefusal() throws Exception {
        // No video has been added yet, so the list screen is expected to show its empty view.
        VideoActivity empty = start(new Intent(app, VideoActivity.class), VideoActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.video_empty).getVisibility());

        TestMedia.video(1, "/sdcard/Movies/holiday.mp4");
        // A second activity is built after adding the video so that the video is present when the
        // screen is created. Clicking position 0 is expected to start the converter with the
        // file's path in the "vfname" extra.
        VideoActivity videos = start(new Intent(app, VideoActivity.class), VideoActivity.class);
        ((ListView) videos.findViewById(R.id.video_list)).performItemClick(null, 0, 0);
        Intent picked = shadowOf(videos).getNextStartedActivity();
        assertEquals("/sdcard/Movies/holiday.mp4", picked.getStringExtra("vfname"));

        VideoConverterActivity converter = start(picked, VideoConverterActivity.class);
        assertEquals("holiday.mp4", ((TextView) converter.findViewById(R.id.converter_file)).getText().toString());
        converter.findViewById(R.id.converter_convert).performClick();
        // The expected toast names vk.log inside PMSharedPrefUtil.DEFAULT_PATH, and the same file
        // is read back below.
        String log = PMSharedPrefUtil.DEFAULT_PATH + File.separator + "vk.log";
        String check = "Check: " + log + " for more information.";
        // The result arrives asynchronously, so this loop polls. Each round sleeps 50 ms and then
        // idles the main looper so posted toasts run. It gives up after 100 rounds, about 5
        // seconds, and the assertion below then reports whatever toast came last.
        for (int i = 0; i < 100 && !check.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(check, ShadowToast.getTextOfLatestToast());
        // showedToast searches every toast shown, not only the latest, so this passes even though
        // the log toast came after it.
        assertTrue(ShadowToast.showedToast("Transcoding Completed"));
        String written = new String(Files.readAllBytes(new File(log).toPath()));
        // Passing written as the message prints the whole log when the check fails.
        assertTrue(written, written.contains("-i /sdcard/Movies/holiday.mp4") && written.endsWith("Transcoding Status: Failed\n"));
    }

    @Test
    public void aPickedFileWithNoPathSaysSoAndOpensTheVideosAgain() {
        // Registers item 5 with null where its path would go. The content URI below ends in the
        // same 5.
        TestMedia.song(5, "Clip", "Ann", 1, null, 1000);
        MenuScreenActivity menu = start(new Intent(app, MenuScreenActivity.class), MenuScreenActivity.class);
        // Discards the activity the menu starts when it is created, so the check below sees only
        // what the result handler starts.
        shadowOf(menu).getNextStartedActivity();
        // Calls the handler directly with request code 1000 and RESULT_OK, as if a picker had
        // returned this URI.
        menu.onActivityResult(1000, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/audio/media/5")));
        assertEquals("Error in path", ShadowToast.getTextOfLatestToast());
        assertEquals(VideoActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void convertedFilesAreListedAndPlay() throws Exception {
        File folder = new File(PMSharedPrefUtil.DEFAULT_PATH);
        folder.mkdirs();
        // Two audio files are written out of name order, along with vk.log. The list is expected
        // to leave out the log and sort the other two by name.
        for (String name : new String[]{"b.mp3", "a.mp3", "vk.log"}) {
            Files.write(new File(folder, name).toPath(), new byte[]{1});
        }
        // ShadowMediaPlayer rejects a data source that has no MediaInfo registered. Registering
        // a.mp3 with a 1000 ms duration lets the click below play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(new File(folder, "a.mp3").getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoList list = start(new Intent(app, VideoList.class), VideoList.class);
        ListView files = list.findViewById(R.id.video_list);
        assertEquals(2, files.getAdapter().getCount());
        assertEquals("a.mp3", files.getAdapter().getItem(0));
        assertEquals("b.mp3", files.getAdapter().getItem(1));
        // Position 0 is a.mp3, the first name after sorting.
        files.performItemClick(null, 0, 0);
        assertEquals("Playing: a.mp3", ((TextView) list.findViewById(R.id.video_now)).getText().toString());
    }

    @Test
    public void editorMenuOpensEachOfItsTools() {
        MenuActivity menu = start(new Intent(app, MenuActivity.class), MenuActivity.class);
        // buttons and tools are parallel arrays: the button at index i is expected to start the
        // activity at index i.
        int[] buttons = {R.id.editor_convert, R.id.editor_cut, R.id.editor_files};
        Class<?>[] tools = {VideoActivity.class, SelectActivity.class, VideoList.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes each intent it returns, so each click is checked only
            // against the activity it launched.
            assertEquals(tools[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
