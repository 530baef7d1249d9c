/*
 * Robolectric tests that start playback by tapping a song in album First's song list. They then
 * control it through the notification's action buttons, media-button broadcasts to
 * NotificationBroadcast, a ringing phone-state broadcast and elapsed time. Each check reads
 * SongService.mediaPlayer's data source and playing state and the notification posted under id
 * 1111. Every song lasts 5000 ms, so settleFor(5500) runs past the end of one song.
 */
package com.gardador.mp3.player;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.adapter.AlbumAdapter;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playback through SongService: a tapped song plays, songs advance at their end, the notification,
 * media keys and an incoming call control it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    private Application app;
    private flexibleactivity screen;
    /**
     * Paths of Alpha and Beta, the two songs of album First; Gamma lies on another album and is
     * never queued.
     */
    private String alpha;
    private String beta;

    @Before
    public void setUp() {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        alpha = Host.addSong("Alpha", "Ann", "First", "Pop", 5000);
        beta = Host.addSong("Beta", "Ann", "First", "Pop", 5000);
        Host.addSong("Gamma", "Bob", "Second", "Rock", 5000);
    }

    /** Opens the album First from the Album tab and taps its row-th song. */
    private void tapSong(int row) {
        // Album cell 0 is First; the tapped position is row + 1 because position 0 of the list is
        // a header.
        screen = Host.openSongList(Host.launchMain().get(), AlbumAdapter.class, 0);
        shadowOf((ListView) screen.findViewById(R.id.flexSongList)).performItemClick(row + 1);
        Host.settle();
    }

    private static void assertPlaying(String path) {
        // The expected source is built from the same path, so it compares equal to the data source
        // the shadow player recorded.
        assertEquals(DataSource.toDataSource(path), shadowOf(SongService.mediaPlayer).getDataSource());
        assertTrue(SongService.mediaPlayer.isPlaying());
    }

    private Notification notification() {
        // Null when nothing is posted under that id, which the close and quiet tests rely on.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1111);
    }

    /** Presses the notification's button with this label. */
    private void press(String label) throws PendingIntent.CanceledException {
        for (Notification.Action action : notification().actions) {
            // Titles are CharSequences, so contentEquals compares their text; each action with
            // that title is sent.
            if (label.contentEquals(action.title)) {
                action.actionIntent.send();
            }
        }
        Host.settle();
    }

    private void key(int code) {
        // The intent targets NotificationBroadcast explicitly and carries only a key-down event.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .setComponent(new ComponentName(app, NotificationBroadcast.class))
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
        Host.settle();
    }

    @Test
    public void tappedSongPlaysWithItsNotification() {
        tapSong(1);

        assertPlaying(beta);
        assertEquals("Beta", notification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void endOfSongPlaysTheNext() {
        tapSong(0);
        Host.settleFor(5500);

        assertPlaying(beta);
        assertEquals("Beta", notification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void repeatReplaysTheSongAndShufflePicksAnother() {
        tapSong(0);
        // With repeat on, the end of Alpha plays Alpha again.
        SongService.toggleRepeat();
        Host.settleFor(5500);
        assertPlaying(alpha);

        SongService.toggleRepeat();
        // With repeat off and shuffle on, the end of Alpha moves to Beta, the only other song in
        // the queue.
        SongService.toggleShuffle();
        Host.settleFor(5500);
        assertPlaying(beta);
    }

    @Test
    public void notificationButtonsControlPlayback() throws Exception {
        tapSong(0);

        press("Pause");
        assertFalse(SongService.mediaPlayer.isPlaying());
        // Pausing stops the player but leaves AppState.enabled true.
        assertTrue(AppState.enabled);
        press("Play");
        assertPlaying(alpha);
        press("Next");
        assertPlaying(beta);
        press("Previous");
        assertPlaying(alpha);

        press("Close");
        // Close releases the player, leaving the static field null, and removes the notification.
        assertNull(SongService.mediaPlayer);
        assertNull(notification());
    }

    @Test
    public void headsetKeyTogglesAndMediaKeysSkip() {
        tapSong(0);

        key(KeyEvent.KEYCODE_HEADSETHOOK);
        assertFalse(SongService.mediaPlayer.isPlaying());
        key(KeyEvent.KEYCODE_HEADSETHOOK);
        assertPlaying(alpha);
        key(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertPlaying(beta);
        key(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertPlaying(alpha);
    }

    @Test
    public void incomingCallPausesAndTheScreenShowsPaused() {
        tapSong(0);

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        Host.settle();

        assertFalse(SongService.mediaPlayer.isPlaying());
        // The open song list shows Play and hides Pause.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnPlay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btnPause).getVisibility());
    }

    @Test
    public void startWithNothingToPlayStaysQuiet() {
        // The service starts with no song chosen, and after 3000 ms nothing plays and no
        // notification is posted.
        app.startService(new Intent(app, SongService.class));
        Host.settleFor(3000);

        assertFalse(SongService.mediaPlayer.isPlaying());
        assertNull(notification());
    }
}
