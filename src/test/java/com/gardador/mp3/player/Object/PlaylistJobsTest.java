/*
 * Robolectric tests that drive the popup menus on song, grid and playlist rows of the main screen
 * and of the screens it starts. They check the results in the playlist store, the media content
 * provider, files on disk, toasts and the player state. Each test starts from the four songs and
 * the main activity set up in setUp. Helpers find an AdapterView by the type of its adapter, click
 * a row's menu icon, pick a popup entry and fill the playlist dialog, calling Host.settle after
 * each UI step. Deletes go through confirm, which presses Yes and then waits on TaskExecutor.
 */
package com.gardador.mp3.player.Object;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.async.executor.TaskExecutor;
import com.gardador.mp3.player.Activity.MainActivity;
import com.gardador.mp3.player.Host;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.adapter.AlbumAdapter;
import com.gardador.mp3.player.adapter.ArtistAdapter;
import com.gardador.mp3.player.adapter.FolderAdapter;
import com.gardador.mp3.player.adapter.GenreAdapter;
import com.gardador.mp3.player.adapter.PlaylistAdapter;
import com.gardador.mp3.player.adapter.SongListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playlists and the song menus, from the main screen's tabs, the song list screen and the player. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistJobsTest {

    /**
     * Already in alphabetical order, so it compares directly with tracks(), which sorts;
     * subList(1, 4) is the three titles left once Blue River is gone.
     */
    private static final List<String> ALL = Arrays.asList("Blue River", "Morning Light", "Night Train", "Sun Rise");
    private MainActivity main;
    /**
     * Filled in setUp in the same order as the songs, so paths.get(i) is the file of the i-th
     * song; assertGone and the share check index into it.
     */
    private final List<String> paths = new ArrayList<>();

    @Before
    public void setUp() {
        Host.start();
        paths.add(Host.addSong("Blue River", "Ann Lee", "First Days", "Pop", 185000));
        paths.add(Host.addSong("Morning Light", "Ann Lee", "First Days", "Pop", 65000));
        paths.add(Host.addSong("Night Train", "The Rails", "Tracks", "Rock", 242000));
        paths.add(Host.addSong("Sun Rise", "The Rails", "Tracks", "Rock", 200000));
        // The longer wait lets tabs that load late, such as the Genre grid used by addFromGrid,
        // fill their adapters before any test looks for them.
        main = Host.launchMain().get();
        Host.settleFor(1500);
    }

    @Test
    public void createAPlaylistFromASongsMenu() {
        // Row 1 of the song list is Morning Light, since the rows follow the order of ALL.
        menu(list(SongListAdapter.class), 1, R.id.menu);
        choose(R.id.AddtoPlaylist);
        choose("Create Playlist");
        // An empty name only raises a toast and no playlist is made, so the following name() call
        // works on the same latest dialog.
        name("");
        assertEquals("Enter Playlylist name", ShadowToast.getTextOfLatestToast());
        name("Road");
        assertEquals(Arrays.asList("Morning Light"), tracks("Road"));
        // rows() joins the name and count views of each playlist row, which gives "Road | 1
        // songs".
        assertEquals(Arrays.asList("Road | 1 songs"), rows(list(PlaylistAdapter.class), R.id.txt_ply_name, R.id.txt_ply_no_song));

        // Creating "Road" again, this time from row 0, is refused, and the playlist keeps its
        // single track.
        addToNewPlaylist(0, "Road");
        assertEquals("Already created", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Morning Light"), tracks("Road"));
    }

    @Test
    public void addWholeGridsToAPlaylistOnceEach() {
        addToNewPlaylist(0, "Mix");
        addToNewPlaylist(0, "Other");
        // Artist cell 0 is Ann Lee, whose songs include Blue River, already in Mix; the final
        // comparison against ALL shows it was not stored twice.
        addFromGrid(ArtistAdapter.class, 0, "Mix");
        assertEquals("Ann Lee added into Mix", ShadowToast.getTextOfLatestToast());
        // Genre cell 1 is Rock, which adds Night Train and Sun Rise.
        addFromGrid(GenreAdapter.class, 1, "Mix");
        assertEquals("Rock added into Mix", ShadowToast.getTextOfLatestToast());
        // A third playlist is made between the grid adds, so the grid menus list several playlist
        // entries that choose() must tell apart by title.
        addToNewPlaylist(0, "Third");
        addFromGrid(FolderAdapter.class, 0, "Other");
        // The toast names the folder by its directory name; since Other ends with all four songs,
        // folder cell 0 holds every song.
        assertEquals(new File(paths.get(0)).getParentFile().getName() + " added into Other",
                ShadowToast.getTextOfLatestToast());
        // Album cell 1 is Tracks, whose songs Mix already has through Rock, so this add changes
        // nothing.
        addFromGrid(AlbumAdapter.class, 1, "Mix");
        assertEquals(ALL, tracks("Mix"));
        assertEquals(ALL, tracks("Other"));
    }

    @Test
    public void openAPlaylistToListAndPlayItsSongs() {
        addToNewPlaylist(2, "Mix");
        Activity songs = playFromPlaylist();
        // Only song rows carry textAlbumSongName, so rows() drops the header and lists the one
        // track of Mix.
        assertEquals(Arrays.asList("Night Train"), rows(songs.findViewById(R.id.flexSongList), R.id.textAlbumSongName));
        assertPlaying("Night Train");
    }

    @Test
    public void deleteAPlaylistFromItsRowMenu() {
        // Deleting the playlist that is playing is RestoreTest's.
        addToNewPlaylist(2, "Mix");
        menu(list(PlaylistAdapter.class), 0, R.id.menu_image);
        choose(R.id.delete_playlist);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertEquals(0, list(PlaylistAdapter.class).getAdapter().getCount());
        assertEquals(0, MediaLibrary.getPlaylists(main).size());
    }

    @Test
    public void shareShowDetailsAndSetAsRingtone() {
        menu(list(SongListAdapter.class), 1, R.id.menu);
        choose(R.id.Share);
        // Share starts a chooser whose EXTRA_INTENT wraps the ACTION_SEND intent.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("file://" + paths.get(1)), send.getParcelableExtra(Intent.EXTRA_STREAM));

        menu(list(SongListAdapter.class), 1, R.id.menu);
        choose(R.id.SongDetail);
        Dialog detail = ShadowDialog.getLatestDialog();
        List<String> lines = new ArrayList<>();
        // The ids are read in this order, and the expected lines follow the same order, not the
        // ids' names.
        for (int id : new int[]{R.id.text, R.id.path, R.id.width, R.id.height, R.id.mimetype, R.id.date}) {
            lines.add(((TextView) detail.findViewById(id)).getText().toString());
        }
        // Time 1:05 comes from the 65000 ms duration given to Morning Light: 65 s is 1 minute 5
        // seconds.
        assertEquals(Arrays.asList("Song : Morning Light", "Album : First Days", "Artist : Ann Lee",
                "Time : 1:05", "Size : 0.41 KB", "Path : " + paths.get(1)), lines);

        menu(list(SongListAdapter.class), 1, R.id.menu);
        choose(R.id.Setasringtone);
        // Looks up the provider row whose _data is the song's path, to read its id and ringtone
        // flag.
        Cursor row = main.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "is_ringtone"}, "_data = ?", new String[]{paths.get(1)}, null);
        row.moveToFirst();
        assertEquals(1, row.getInt(1));
        // The default ringtone must be the external audio content Uri ending in that row's _id.
        assertEquals(Uri.parse("content://media/external/audio/media/" + row.getString(0)),
                RingtoneManager.getActualDefaultRingtoneUri(main, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void deleteASongFileFromTheSongList() {
        // Deleting from the player is PlayerScreenTest's.
        addToNewPlaylist(1, "Mix");
        // Row 0 is Blue River, which is not in Mix; Mix holds only Morning Light, added from row
        // 1.
        delete(list(SongListAdapter.class), 0, R.id.menu);
        assertGone(0);
        assertEquals(ALL.subList(1, 4), rows(list(SongListAdapter.class), R.id.textViewSongName));

        AdapterView<?> songs = list(SongListAdapter.class);
        // After the first delete, row 0 is Morning Light; tapping it makes the song about to be
        // deleted the one playing.
        songs.performItemClick(null, 0, 0);
        Host.settle();
        delete(list(SongListAdapter.class), 0, R.id.menu);
        assertGone(1);
        // Deleting the file also removes it from the playlists, which leaves Mix empty.
        assertEquals(0, tracks("Mix").size());
        // Playback moves on to Night Train, the next song left in the list.
        assertPlaying("Night Train");
    }

    @Test
    public void deleteASongWhenTheSavedPositionIsPastTheRestoredQueue() {
        // Playing Sun Rise leaves position 3 as the current one.
        list(SongListAdapter.class).performItemClick(null, 3, 3);
        Host.settle();
        // The restart keeps only Blue River, so the restored queue has one song while the
        // remembered position is 3.
        Host.start();
        paths.clear();
        paths.add(Host.addSong("Blue River", "Ann Lee", "First Days", "Pop", 185000));
        main = Host.launchMain().get();
        Host.settleFor(1500);
        delete(list(SongListAdapter.class), 0, R.id.menu);
        assertGone(0);
    }

    @Test
    public void deletingTheOnlySongOfAShuffledQueueFinishes() {
        addToNewPlaylist(0, "Mix");
        Activity songs = playFromPlaylist();
        // Shuffle is turned on in the player opened over the playlist screen, with Blue River as
        // the queue's only song.
        openPlayer(songs).findViewById(R.id.player_shuffle).performClick();
        // Row 1 because row 0 of this list is the header; song rows here use menu1 as their menu
        // icon.
        menu(songs.findViewById(R.id.flexSongList), 1, R.id.menu1);
        choose(R.id.DeleteSongFile);
        assertGone(0);
    }

    /**
     * Confirms the delete, then requires that both the file and its media provider row are gone.
     */
    private void assertGone(int song) {
        confirm();
        assertFalse(new File(paths.get(song)).exists());
        Cursor rows = main.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, "_data = ?", new String[]{paths.get(song)}, null);
        assertEquals(0, rows.getCount());
    }

    /** Says Yes to the delete question once, and waits for the delete to finish. */
    private void confirm() {
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // When the latest dialog is not showing, nothing is pressed and no waiting is done.
        if (question.isShowing()) {
            question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The button's listener runs from the main looper; the delete then runs on the worker.
            shadowOf(Looper.getMainLooper()).idle();
            // A marker task queued on the same executor; once it counts down, the delete queued
            // before it is taken as finished.
            CountDownLatch done = new CountDownLatch(1);
            TaskExecutor.execute(done::countDown);
            try {
                assertTrue("the delete never finished", done.await(10, TimeUnit.SECONDS));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs the UI work the delete posts back, so later lookups see the updated lists.
            Host.settle();
        }
    }

    private void delete(AdapterView<?> list, int position, int menuId) {
        menu(list, position, menuId);
        choose(R.id.DeleteSongFile);
    }

    private void assertPlaying(String title) {
        // The current song is read from the shared queue in AppState at its current index.
        assertEquals(title, AppState.items.get(AppState.currentIndex).title);
        assertTrue(SongService.mediaPlayer.isPlaying());
    }

    private void addToNewPlaylist(int songRow, String playlist) {
        menu(list(SongListAdapter.class), songRow, R.id.menu);
        choose(R.id.AddtoPlaylist);
        choose("Create Playlist");
        name(playlist);
    }

    private void addFromGrid(Class<?> adapter, int cell, String playlist) {
        menu(list(adapter), cell, R.id.imagegridmenu);
        choose(playlist);
    }

    /** Opens the first playlist of the Playlist tab and plays its first song. */
    private Activity playFromPlaylist() {
        Activity songs = open(list(PlaylistAdapter.class), 0);
        AdapterView<?> list = songs.findViewById(R.id.flexSongList);
        // Position 1 because position 0 is the header; a freshly built row view is passed as the
        // clicked view.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Host.settle();
        return songs;
    }

    private Activity openPlayer(Activity songs) {
        songs.findViewById(R.id.play_layout).performClick();
        return started(songs);
    }

    private Activity open(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Host.settle();
        return started(main);
    }

    private static Activity started(Activity from) {
        // Robolectric records activities started from the given one; the next recorded intent
        // names the class that is built and set up with that intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Host.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void menu(AdapterView<?> list, int position, int iconId) {
        // A fresh row view from the adapter is built and its icon clicked; the listener the
        // adapter sets on the icon opens the popup.
        list.getAdapter().getView(position, null, list).findViewById(iconId).performClick();
        Host.settle();
    }

    /** Picks a popup entry by id or, for the playlist menus whose entries share one id, by title. */
    private static void choose(Object entry) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // An int id is boxed to Integer, which never equals a String title, so one Object
            // parameter matches either by id or by title.
            if (entry.equals(menu.getItem(i).getItemId()) || entry.equals(menu.getItem(i).getTitle().toString())) {
                // The menu's listener is called directly with the matching item, as a tap would
                // do.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
                popup.dismiss();
                Host.settle();
                return;
            }
        }
        // Fails the test when neither an id nor a title matches.
        throw new AssertionError("no menu entry " + entry);
    }

    /** Types a name into the Create Playlist dialog and presses Create. */
    private static void name(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.rdt_playlist_name)).setText(name);
        dialog.findViewById(R.id.create).performClick();
        Host.settle();
    }

    private List<String> tracks(String playlist) {
        List<String> titles = new ArrayList<>();
        // The store returns plain objects, each cast to MediaItem to read its title.
        for (Object song : MediaLibrary.getPlaylistTracks(main, playlist)) {
            titles.add(((MediaItem) song).title);
        }
        // Sorting with null uses natural String order, so storage order does not matter to the
        // comparisons.
        titles.sort(null);
        return titles;
    }

    /** The texts of each row, joined with " | ", skipping a header row. */
    private static List<String> rows(AdapterView<?> list, int... textIds) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            List<String> texts = new ArrayList<>();
            for (int id : textIds) {
                TextView text = row.findViewById(id);
                // Views without one of the ids, such as a header, add nothing, and a row with no
                // matching view is skipped.
                if (text != null) {
                    texts.add(text.getText().toString());
                }
            }
            if (!texts.isEmpty()) {
                rows.add(String.join(" | ", texts));
            }
        }
        return rows;
    }

    private AdapterView<?> list(Class<?> adapter) {
        return find(main.getWindow().getDecorView(), adapter);
    }

    private static AdapterView<?> find(View view, Class<?> adapter) {
        // Depth-first search in child order; the first AdapterView whose adapter is of the given
        // class wins, and null means none was found.
        if (view instanceof AdapterView && adapter.isInstance(((AdapterView<?>) view).getAdapter())) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = find(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
