/*
 * Before each test, resets Host, adds three songs, two of them on the album First Days, and
 * launches MainActivity. It then taps First Days in the Album grid and builds flexibleactivity
 * from the intent that the tap started. The tests work that screen's list and buttons, then check
 * what SongService.mediaPlayer holds and plays, the song name in the now-playing bar and which of
 * the play and pause buttons shows.
 */
package com.gardador.mp3.player.flexiblelayout;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.Activity.MainActivity;
import com.gardador.mp3.player.Host;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.ui.AlbumFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The song list of an album, opened from the Album tab of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SongListScreenTest {
    /**
     * These hold the paths that Host.addSong returned; they are compared with the player's data
     * source.
     */
    private String first;
    private String second;
    private flexibleactivity screen;
    private ListView list;

    @Before
    public void openAlbum() {
        Host.start();
        first = Host.addSong("Morning Light", "Ann Lee", "First Days", "Pop", 200000);
        second = Host.addSong("Blue River", "Ann Lee", "First Days", "Pop", 180000);
        Host.addSong("Night Train", "The Rails", "Tracks", "Rock", 240000);
        MainActivity main = Host.launchMain().get();
        Host.settleFor(1500);
        // The album grid is the AdapterView whose adapter is AlbumFragment.albumAdapter itself;
        // find gives null if there is none.
        AdapterView grid = find(main.getWindow().getDecorView(), AlbumFragment.albumAdapter);
        int position = 0;
        // The index of First Days in AlbumFragment.albums is taken as its cell position; the loop
        // runs past the end and throws if the album is missing.
        while (!"First Days".equals(((MediaItem) AlbumFragment.albums.get(position)).album)) {
            position++;
        }
        grid.performItemClick(grid.getChildAt(position), position, position);
        Host.settle();
        // This is the intent that the album tap started; the song screen is built from it by hand
        // on the next line.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // visible() lays the list out, so getChildAt returns rows in tapRow and in the delete
        // test.
        screen = Robolectric.buildActivity(flexibleactivity.class, intent).setup().visible().get();
        Host.settle();
        list = (ListView) screen.findViewById(R.id.flexSongList);
    }

    private static AdapterView find(View view, Object adapter) {
        if (view instanceof AdapterView && ((AdapterView) view).getAdapter() == adapter) {
            return (AdapterView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView found = find(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The child index stands for the list position, which holds while the list is scrolled to the
     * top. Position 0 is the header row with the album name, so songs start at 1.
     */
    private void tapRow(int position) {
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        Host.settle();
    }

    private String playing() {
        return shadowOf(SongService.mediaPlayer).getDataSource().toString();
    }

    private String nowPlaying() {
        return ((TextView) screen.findViewById(R.id.textViewSongName)).getText().toString();
    }

    @Test
    public void tappedSongPlaysAndShowsInTheNowPlayingBar() {
        // The header comes first, then Morning Light at 1 and Blue River at 2.
        assertEquals("First Days", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(3, list.getCount());
        assertEquals("Blue River", ((MediaItem) list.getItemAtPosition(2)).title);
        tapRow(2);
        assertTrue(SongService.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(second).toString(), playing());
        assertEquals("Blue River", nowPlaying());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnPause).getVisibility());
    }

    @Test
    public void playAllStartsAtTheFirstThenPauseAndPlay() {
        // Play All starts with row 1, Morning Light.
        screen.findViewById(R.id.flexPlayAll).performClick();
        Host.settle();
        assertEquals(DataSource.toDataSource(first).toString(), playing());
        assertEquals("Morning Light", nowPlaying());

        screen.findViewById(R.id.btnPause).performClick();
        Host.settle();
        assertFalse(SongService.mediaPlayer.isPlaying());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnPlay).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btnPause).getVisibility());

        screen.findViewById(R.id.btnPlay).performClick();
        Host.settleFor(600);
        assertTrue(SongService.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(first).toString(), playing());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btnPause).getVisibility());
    }

    @Test
    public void nowPlayingBarOpensThePlayerAndBackClosesTheScreen() {
        tapRow(1);
        screen.findViewById(R.id.play_layout).performClick();
        // The bar starts AudioPlayerActivity with startActivityForResult.
        Intent player = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(AudioPlayerActivity.class.getName(), player.getComponent().getClassName());

        screen.findViewById(R.id.btnBack).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deletedSongLeavesTheList() {
        // Row 1 is Morning Light. The test taps its menu button, then the Delete item, then the
        // dialog's positive button, after which only the header and Blue River remain.
        list.getChildAt(1).findViewById(R.id.menu1).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        menu.getMenu().performIdentifierAction(R.id.DeleteSongFile, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals(2, list.getCount());
        assertEquals("Blue River", ((MediaItem) list.getItemAtPosition(1)).title);
    }
}
