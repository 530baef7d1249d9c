/*
 * Each test resets Host. All but the empty-library test add three songs, two on First Days by Ann
 * Lee in Pop and one on Tracks by The Rails in Rock, then launch MainActivity. grid finds a tab by
 * the type of its GridView's adapter, and labels reads each cell's name. The tests check those
 * names and each tab's empty text. They also check that tapping a cell starts flexibleactivity
 * with the right songs or extras, and that search narrows a tab while clearing it restores every
 * row.
 */
package com.gardador.mp3.player.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.gardador.mp3.player.Activity.MainActivity;
import com.gardador.mp3.player.Host;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.adapter.AlbumAdapter;
import com.gardador.mp3.player.adapter.ArtistAdapter;
import com.gardador.mp3.player.adapter.FolderAdapter;
import com.gardador.mp3.player.adapter.GenreAdapter;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Album, Artist, Genre and Folder tabs: their rows, opening a row's songs, and search. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    /**
     * This is the name of the folder that holds the first added song, set by launchWithSongs; the
     * Folder tab is expected to show it as its only row.
     */
    private String folder;

    @Before
    public void setUp() {
        Host.start();
    }

    private MainActivity launchWithSongs() {
        String path = Host.addSong("Morning Light", "Ann Lee", "First Days", "Pop", 201000);
        Host.addSong("Blue River", "Ann Lee", "First Days", "Pop", 185000);
        Host.addSong("Night Train", "The Rails", "Tracks", "Rock", 242000);
        folder = new File(path).getParentFile().getName();
        MainActivity activity = Host.launchMain().get();
        Host.settleFor(1500);
        return activity;
    }

    @Test
    public void eachTabListsItsRows() {
        MainActivity activity = launchWithSongs();
        assertEquals(Arrays.asList("First Days", "Tracks"), labels(grid(activity, AlbumAdapter.class)));
        assertEquals(Arrays.asList("Ann Lee", "The Rails"), labels(grid(activity, ArtistAdapter.class)));
        assertEquals(Arrays.asList("Pop", "Rock"), labels(grid(activity, GenreAdapter.class)));
        assertEquals(Arrays.asList(folder), labels(grid(activity, FolderAdapter.class)));
    }

    @Test
    public void anEmptyLibraryShowsEachTabsEmptyText() {
        // No songs are added, so every tab starts empty.
        MainActivity activity = Host.launchMain().get();
        Host.settleFor(1500);
        List<String> shown = new ArrayList<>();
        for (Class<?> type : Arrays.asList(AlbumAdapter.class, ArtistAdapter.class,
                GenreAdapter.class, FolderAdapter.class)) {
            // The empty text sits on the same page as the grid, so it is looked up from the grid's
            // parent; the texts are gathered in the order of the adapter list.
            View page = (View) grid(activity, type).getParent();
            TextView empty = (TextView) page.findViewById(R.id.noplaylist);
            assertEquals(View.VISIBLE, empty.getVisibility());
            shown.add(empty.getText().toString());
        }
        assertEquals(Arrays.asList("No any Album", "No any Artist", "No any Genre", "No any Folder"), shown);
    }

    @Test
    public void tappingARowOpensThatListsSongs() {
        MainActivity activity = launchWithSongs();
        // Each row holds an adapter type, a cell position, then the titles expected in the opened
        // list, sorted. Given the label order that eachTabListsItsRows checks, Artist position 1
        // is The Rails, so only Night Train is expected.
        Object[][] taps = {{AlbumAdapter.class, 0, "Blue River", "Morning Light"},
                {ArtistAdapter.class, 1, "Night Train"},
                {GenreAdapter.class, 1, "Night Train"},
                {FolderAdapter.class, 0, "Blue River", "Morning Light", "Night Train"}};
        for (Object[] tap : taps) {
            GridView grid = grid(activity, (Class<?>) tap[0]);
            int position = (Integer) tap[1];
            grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
            Host.settle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The activity is built without visible(), since only the adapter's items are read.
            Activity songs = Robolectric.buildActivity(flexibleactivity.class, intent).setup().get();
            Host.settle();
            List<String> titles = new ArrayList<>();
            Adapter list = ((ListView) songs.findViewById(R.id.flexSongList)).getAdapter();
            // The loop starts at 1 to skip the header item at position 0.
            for (int i = 1; i < list.getCount(); i++) {
                titles.add(((MediaItem) list.getItem(i)).title);
            }
            // The titles are sorted because only which songs appear is checked, not their order.
            titles.sort(null);
            assertEquals(Arrays.asList(tap).subList(2, tap.length), titles);
        }
    }

    @Test
    public void searchNarrowsAlbumsAndGenresAndClearingRestores() {
        MainActivity activity = launchWithSongs();
        ViewPager pager = Host.find(activity.getWindow().getDecorView(), ViewPager.class);
        // Each row holds a pager page, an adapter type, a query, the one label left after the
        // query, and the other label that returns on clearing. Pages 1 and 3 are taken to be the
        // Album and Genre tabs.
        Object[][] searches = {{1, AlbumAdapter.class, "trac", "Tracks", "First Days"},
                {3, GenreAdapter.class, "po", "Pop", "Rock"}};
        for (Object[] search : searches) {
            pager.setCurrentItem((Integer) search[0]);
            Host.settle();
            Menu menu = shadowOf(activity).getOptionsMenu();
            SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
            // With false the text is set without being submitted.
            searchView.setQuery((String) search[2], false);
            Host.settle();
            assertEquals(Arrays.asList(search[3]), labels(grid(activity, (Class<?>) search[1])));
            searchView.setQuery("", false);
            Host.settle();
            List<String> all = labels(grid(activity, (Class<?>) search[1]));
            // Both sides are sorted because the restored order is not checked.
            all.sort(null);
            List<Object> expected = Arrays.asList(search[3], search[4]);
            expected.sort(null);
            assertEquals(expected, all);
        }
    }

    @Test
    public void anAlbumOpensWithItsOwnAlbumIdListedAndSearched() {
        MainActivity activity = launchWithSongs();
        long tracks = ((MediaItem) MediaLibrary.getSongsByAlbum(activity, "Tracks").get(0)).albumId;
        Host.find(activity.getWindow().getDecorView(), ViewPager.class).setCurrentItem(1);
        Host.settle();
        List<Long> opened = new ArrayList<>();
        // With the empty query the test taps the last cell of the full grid, which is Tracks in
        // the checked label order. With "trac", Tracks is the only cell and so the last. Both taps
        // must put Tracks' album id into the long extra "albumname"; a missing extra reads as 0.
        for (String query : new String[]{"", "trac"}) {
            if (!query.isEmpty()) {
                ((SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.menu_search).getActionView())
                        .setQuery(query, false);
                Host.settle();
            }
            GridView grid = grid(activity, AlbumAdapter.class);
            int position = grid.getAdapter().getCount() - 1;
            grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
            Host.settle();
            opened.add(shadowOf(activity).getNextStartedActivity().getLongExtra("albumname", 0));
        }
        assertEquals(Arrays.asList(tracks, tracks), opened);
    }

    @Test
    public void tappingAFoundGenreTwiceOpensItBothTimes() {
        MainActivity activity = launchWithSongs();
        Host.find(activity.getWindow().getDecorView(), ViewPager.class).setCurrentItem(3);
        Host.settle();
        ((SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.menu_search).getActionView())
                .setQuery("po", false);
        Host.settle();
        // The same found cell is tapped twice, and each tap must start an intent whose "name"
        // extra is Pop. A tap that starts nothing gives null and fails the assertion instead of
        // throwing.
        for (int tap = 0; tap < 2; tap++) {
            GridView grid = grid(activity, GenreAdapter.class);
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            Host.settle();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals("Pop", opened == null ? null : opened.getStringExtra("name"));
        }
    }

    /** The grid of the tab whose adapter has this type. */
    private static GridView grid(Activity activity, Class<?> adapterType) {
        // This collects every GridView in the window, the pages of all tabs included. The first
        // grid whose adapter is an instance of the type is returned; if none matches, the test
        // fails with the type's name.
        List<GridView> grids = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), grids);
        for (GridView grid : grids) {
            if (adapterType.isInstance(grid.getAdapter())) {
                return grid;
            }
        }
        throw new AssertionError("no grid with " + adapterType.getSimpleName());
    }

    /** The name each cell of the grid shows. */
    private static List<String> labels(GridView grid) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built fresh from the adapter, so cells that are not laid out also
            // count.
            View cell = grid.getAdapter().getView(i, null, grid);
            labels.add(((TextView) cell.findViewById(R.id.textViewArtist)).getText().toString());
        }
        return labels;
    }

    private static void collect(View view, List<GridView> grids) {
        // A GridView's own children are not searched; other groups are walked depth first.
        if (view instanceof GridView) {
            grids.add((GridView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), grids);
            }
        }
    }

}
