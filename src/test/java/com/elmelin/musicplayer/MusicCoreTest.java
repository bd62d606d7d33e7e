/*
 * Exercises the static player facade Honey_Mp3Player against the service it binds, with TestMedia
 * supplying three one-minute songs. Before each test, bind() installs a fresh media store and
 * binds the service. It then idles the main looper so the connection sets mService. The tests
 * drive the queue and playback calls and check track metadata, queue position, playing state and
 * the broadcasts sent.
 */
package com.elmelin.musicplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Playback through Honey_Mp3Player and the service it binds, on the device's songs. */
@RunWith(RobolectricTestRunner.class)
public class MusicCoreTest {
    private Context app;

    @Before
    public void bind() {
        app = RuntimeEnvironment.getApplication();
        // The store is rebuilt first so that songs from an earlier test never leak in; ids 1 to 3
        // carry album ids 10, 20 and 30.
        TestMedia.install();
        TestMedia.song(1, "Alpha", "Ann", 10, 60000);
        TestMedia.song(2, "Beta", "Bob", 20, 60000);
        TestMedia.song(3, "Gamma", "Cid", 30, 60000);
        // Binding only returns a token here; the service connection arrives later through the main
        // looper.
        assertNotNull(Honey_Mp3Player.bindToService(app, null));
        // Without this idle, onServiceConnected has not run yet and mService is still null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(Honey_Mp3Player.mService);
    }

    private List<Intent> broadcasts() {
        // Broadcasts posted by the service are only sent once the looper runs, so it is idled
        // before reading them.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void openingAFileAndPlayPauseToggle() {
        Honey_Mp3Player.clearQueue();
        // The path matches the one TestMedia.song builds for "Beta", so the file has registered
        // media info and the metadata Beta, Bob and album 20.
        Honey_Mp3Player.openFile("/sdcard/Music/Beta.mp3");
        // Opening a file loads it without starting playback.
        assertFalse(Honey_Mp3Player.isPlaying());
        Honey_Mp3Player.playOrPause();
        assertTrue(Honey_Mp3Player.isPlaying());
        assertEquals("Beta", Honey_Mp3Player.getTrackName());
        assertEquals("Bob", Honey_Mp3Player.getArtistName());
        assertEquals(20, Honey_Mp3Player.getCurrentAlbumId());
        Honey_Mp3Player.playOrPause();
        assertFalse(Honey_Mp3Player.isPlaying());
    }

    @Test
    public void nextAndPreviousMoveThroughTheQueueAndWrap() {
        // Start position 2 selects Gamma, the last entry, so next() wraps to position 0.
        Honey_Mp3Player.playAll(new long[]{1, 2, 3}, 2);
        assertEquals("Gamma", Honey_Mp3Player.getTrackName());
        Honey_Mp3Player.next();
        assertEquals(0, Honey_Mp3Player.getQueuePosition());
        assertEquals("Alpha", Honey_Mp3Player.getTrackName());
        // Going back from position 0 wraps to the last position, 2.
        Honey_Mp3Player.previous(app, false);
        assertEquals(2, Honey_Mp3Player.getQueuePosition());
        Honey_Mp3Player.previous(app, true);
        assertEquals(1, Honey_Mp3Player.getQueuePosition());
        assertTrue(Honey_Mp3Player.isPlaying());
        assertTrue(broadcasts().stream().anyMatch(i -> "com.naman14.timber.metachanged".equals(i.getAction())));
    }

    @Test
    public void shuffleAllQueuesEverySongAndClearQueueEmptiesIt() {
        Honey_Mp3Player.shuffleAll(app);
        long[] queue = Honey_Mp3Player.getQueue();
        // Shuffle order is random, so the queue is sorted and compared as a set of ids.
        Arrays.sort(queue);
        assertArrayEquals(new long[]{1, 2, 3}, queue);
        assertTrue(Honey_Mp3Player.isPlaying());

        Honey_Mp3Player.clearQueue();
        assertEquals(0, Honey_Mp3Player.getQueue().length);
        // An empty queue reports position -1.
        assertEquals(-1, Honey_Mp3Player.getQueuePosition());
        assertFalse(Honey_Mp3Player.isPlaying());
    }

    @Test
    public void aFileThatCantBePlayedIsReportedAsATrackError() {
        // No media info is registered for broken.mp3, so the shadow player fails to prepare it.
        Honey_Mp3Player.openFile("/sdcard/Music/broken.mp3");
        Honey_Mp3Player.playOrPause();
        assertFalse(Honey_Mp3Player.isPlaying());
        Intent error = broadcasts().stream().filter(i -> "com.naman14.timber.trackerror".equals(i.getAction())).findFirst().get();
        // The error broadcast carries only the file name, not the full path.
        assertEquals("broken.mp3", error.getStringExtra("trackname"));
    }
}
