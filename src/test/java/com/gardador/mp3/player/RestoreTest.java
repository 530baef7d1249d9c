package com.gardador.mp3.player;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.Object.PlaylistDatabase;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;
import com.gardador.mp3.player.ui.AlbumListFragment;
import com.gardador.mp3.player.ui.PlaylistFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    /** Opens a song list as the tabs do, plays its first song and, if asked, lets it end into the second. */
    private void playFirstThenNext(Intent list, boolean letItEnd) {
        flexibleactivity screen = Robolectric.buildActivity(flexibleactivity.class, list).setup().get();
        shadowOf((ListView) screen.findViewById(R.id.flexSongList)).performItemClick(1);
        Host.settle();
        if (letItEnd) {
            Host.settleFor(5500);
        }
    }

    /** The player is closed, the process ends, and the app starts again on the same songs. */
    private void restart() {
        app.sendBroadcast(new Intent("com.tutorialsface.audioplayer.delete").setClass(app, NotificationBroadcast.class));
        Host.settle();
        Host.start();
        addLibrary();
        Host.launchMain();
        Host.settleFor(2000);
    }

    private static List<String> queue() {
        List<String> titles = new ArrayList<>();
        for (MediaItem item : AppState.items) {
            titles.add(item.title);
        }
        return titles;
    }

    @Test
    public void genreListComesBackAtTheNextSong() {
        Host.launchMain();
        Host.settleFor(2000);
        long pop = 0;
        for (Object genre : AlbumListFragment.albums) {
            if ("Pop".equals(((MediaItem) genre).album)) {
                pop = ((MediaItem) genre).albumId;
            }
        }
        playFirstThenNext(new Intent(app, flexibleactivity.class).putExtra("albumname", pop)
                .putExtra("name", "Pop").putExtra("type", 3), true);

        restart();

        assertEquals(Arrays.asList("Alpha", "Beta", "Delta"), queue());
        assertEquals(1, AppState.currentIndex);
    }

    @Test
    public void playlistComesBackAtTheNextSong() {
        makePlaylist();
        playFirstThenNext(new Intent(app, flexibleactivity.class).putExtra("name", "Road").putExtra("type", 5), true);

        restart();

        assertEquals(Arrays.asList("Alpha", "Beta", "Delta"), queue());
        assertEquals(1, AppState.currentIndex);
    }

    @Test
    public void playlistDeletedWhilePlayingComesBackFromItsSavedSongs() {
        makePlaylist();
        playFirstThenNext(new Intent(app, flexibleactivity.class).putExtra("name", "Road").putExtra("type", 5), false);
        Host.launchMain();
        ListView playlists = PlaylistFragment.listView;
        playlists.getAdapter().getView(0, null, playlists).findViewById(R.id.menu_image).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(R.id.delete_playlist, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();

        restart();

        assertEquals(Arrays.asList("Alpha", "Beta", "Delta"), queue());
        assertEquals(0, AppState.currentIndex);
    }
}
