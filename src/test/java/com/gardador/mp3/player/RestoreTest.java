package com.gardador.mp3.player;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.gardador.mp3.player.Activity.MainActivity;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.Object.PlaylistDatabase;
import com.gardador.mp3.player.adapter.GenreAdapter;
import com.gardador.mp3.player.adapter.PlaylistAdapter;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;
import com.gardador.mp3.player.ui.PlaylistFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * After a restart the main screen brings back the list that was playing, at the song it had
 * reached.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoreTest {

    /**
     * The context the playlist database and media library calls are given.
     */
    private Application app;

    @Before
    public void setUp() {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        addLibrary();
    }

    /** Three Pop songs on two albums, one Rock song. */
    private static void addLibrary() {
        Host.addSong("Alpha", "Ann", "First", "Pop", 5000);
        Host.addSong("Beta", "Ann", "First", "Pop", 5000);
        Host.addSong("Gamma", "Bob", "Second", "Rock", 5000);
        Host.addSong("Delta", "Cy", "Third", "Pop", 5000);
    }

    /** The playlist "Road": albums First and Third, added as the album menu does. */
    private void makePlaylist() {
        PlaylistDatabase database = new PlaylistDatabase(app);
        database.open();
        database.insertPlaylist("Road");
        database.close();
        MediaLibrary.addAlbumSongsToPlaylist(app, "First", "Road");
        MediaLibrary.addAlbumSongsToPlaylist(app, "Third", "Road");
    }

    /** Opens the first row of the main screen's tab that shows this adapter. */
    private static flexibleactivity openFirst(Class<?> tab) {
        MainActivity main = Host.launchMain().get();
        // the Genre tab loads after a second
        Host.settleFor(1500);
        return Host.openSongList(main, tab, 0);
    }

    /** Opens a list as a user does, plays its first song and, if asked, lets it end into the second. */
    private static void playFirstThenNext(Class<?> tab, boolean letItEnd) {
        // Row 0 of a song list is its header, so row 1 is the first song.
        shadowOf((ListView) openFirst(tab).findViewById(R.id.flexSongList)).performItemClick(1);
        Host.settle();
        if (letItEnd) {
            // Each song lasts 5000 ms, so 5500 ms lets the first end and the second begin.
            Host.settleFor(5500);
        }
    }

    /** The player is closed, the process ends, and the app starts again on the same songs. */
    private MainActivity restart() {
        // The notification's close action, sent straight to its receiver, stops the player before
        // the next start.
        app.sendBroadcast(new Intent("com.tutorialsface.audioplayer.delete").setClass(app, NotificationBroadcast.class));
        Host.settle();
        Host.start();
        // The same four songs are added again, as in setUp, so the restarted app finds the library
        // it left.
        addLibrary();
        MainActivity main = Host.launchMain().get();
        Host.settleFor(2000);
        return main;
    }

    private static void assertQueue(int index) {
        // Only the three Pop songs are expected. These are also the songs of albums First and
        // Third, so the genre and the playlist give the same queue, and Gamma never appears.
        assertEquals(Arrays.asList("Alpha", "Beta", "Delta"), queue());
        assertEquals(index, AppState.currentIndex);
    }

    /** The list comes back at the second song; played on from the main screen into the third, it comes back there. */
    private void assertComesBackAndPlaysOn() {
        MainActivity main = restart();
        assertQueue(1);
        main.findViewById(R.id.main_tab_container).findViewById(R.id.btnPlay).performClick();
        // 6000 ms is longer than the 5000 ms song, so the second song ends into the third before
        // the next restart.
        Host.settleFor(6000);
        restart();
        assertQueue(2);
    }

    private static List<String> queue() {
        List<String> titles = new ArrayList<>();
        for (MediaItem item : AppState.items) {
            titles.add(item.title);
        }
        return titles;
    }

    @Test
    public void genreListComesBackAtTheSongItReached() {
        playFirstThenNext(GenreAdapter.class, true);
        assertComesBackAndPlaysOn();
    }

    @Test
    public void playlistComesBackAtTheSongItReached() {
        makePlaylist();
        playFirstThenNext(PlaylistAdapter.class, true);
        assertComesBackAndPlaysOn();
    }

    @Test
    public void playAllOnAGenreComesBackAsThatGenre() {
        openFirst(GenreAdapter.class).findViewById(R.id.flexPlayAll).performClick();
        Host.settle();
        restart();
        // Play All starts at the first song, and nothing let it end.
        assertQueue(0);
    }

    @Test
    public void playlistDeletedWhilePlayingComesBackFromItsSavedSongs() {
        makePlaylist();
        playFirstThenNext(PlaylistAdapter.class, false);
        ListView playlists = PlaylistFragment.listView;
        // Builds the first playlist row to reach its menu button. "Road" is the only playlist.
        playlists.getAdapter().getView(0, null, playlists).findViewById(R.id.menu_image).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(R.id.delete_playlist, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();

        restart();
        // Index 0, because the song was not let end before the playlist was deleted.
        assertQueue(0);
    }
}
