/*
 * Robolectric tests of the launcher screen. Each test seeds songs or playlists through Host,
 * launches the main activity and waits a fixed stretch of looper time. It then drives the screen
 * with clicks, tab changes and Back presses, and checks views, the static player state and the
 * intents started. Host.start in setUp resets the app statics, the media store and the music
 * folder, so one test's songs or playback never reach the next. Every interaction helper settles
 * afterwards, so assertions run only once services, background tasks and the main looper have
 * nothing left due.
 */
package com.gardador.mp3.player.Activity;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.gardador.mp3.player.Equelizer.EqualizerFragment;
import com.gardador.mp3.player.Host;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.PlaylistDatabase;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Set only by launch, so it stays null until a test calls launch, and every helper that reads
     * it needs launch first.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        Host.start();
    }

    /**
     * Songs and playlists must be added before this runs, since the lists load their rows while
     * the activity starts and during the wait that follows.
     */
    private void launch() {
        ActivityController<MainActivity> controller = Host.launchMain();
        // the Genre tab waits a second before it loads (and restores the saved list)
        Host.settleFor(1500);
        activity = controller.get();
    }

    private ViewPager pager() {
        return (ViewPager) activity.findViewById(R.id.main_pager);
    }

    /**
     * Searches only the main_tab_container subtree, so a view with the same id elsewhere in the
     * activity is never matched.
     */
    private View button(int id) {
        return activity.findViewById(R.id.main_tab_container).findViewById(id);
    }

    private ListView songList() {
        return (ListView) activity.findViewById(R.id.song_list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The visibility check makes a test fail when it taps a hidden button, which performClick
     * alone would still fire; 1000 ms then pass so playback and the bar can update.
     */
    private void click(View view) {
        assertTrue(view.isShown());
        view.performClick();
        Host.settleFor(1000);
    }

    /**
     * Passes the row view, its position and its adapter id as a real tap would;
     * getChildAt(position) matches the adapter position only while the list is scrolled to the
     * top, as it is for these short lists.
     */
    private void clickRow(ListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        Host.settleFor(1000);
    }

    /**
     * Only settles and lets no time pass, so two back calls in a row fall within the double-press
     * window.
     */
    private void back() {
        activity.onBackPressed();
        Host.settle();
    }

    @Test
    public void launcherShowsSixTabsWithTheLibraryRows() {
        Host.addSong("Beta", "Singer", "Second", "Rock", 60000);
        Host.addSong("Alpha", "Singer", "First", "Pop", 60000);
        // The playlist is written straight into the database before launch, so the Playlist tab
        // has exactly one row to show.
        PlaylistDatabase db = new PlaylistDatabase(RuntimeEnvironment.getApplication());
        db.open();
        db.insertPlaylist("Road");
        db.close();
        launch();

        ViewPager pager = pager();
        assertEquals(6, pager.getAdapter().getCount());
        String[] titles = {"All Songs", "Album", "Artist", "Genre", "Folder", "Playlist"};
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        // all six tabs are built at start, the Genre tab among them
        assertNotNull(activity.findViewById(R.id.listViewAlbum));
        // Beta was added first yet Alpha is row 0, so the All Songs tab orders by title and not by
        // insertion.
        ListView songs = songList();
        assertEquals(2, songs.getCount());
        assertEquals("Alpha", text(songs.getChildAt(0), R.id.textViewSongName));
        assertEquals("Beta", text(songs.getChildAt(1), R.id.textViewSongName));
        ListView playlists = (ListView) activity.findViewById(R.id.playlist_list);
        assertEquals("Road", text(playlists.getChildAt(0), R.id.txt_ply_name));
        // Checks GONE rather than only not shown, so the empty text is removed and not merely
        // hidden behind the list.
        assertEquals(View.GONE, activity.findViewById(R.id.song_list_empty).getVisibility());
    }

    @Test
    public void emptyLibraryShowsTheEmptyTexts() {
        launch();
        assertTrue(activity.findViewById(R.id.song_list_empty).isShown());
        // The Playlist page is not the current page, so its own visibility flag is checked instead
        // of isShown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.playlist_empty).getVisibility());
    }

    @Test
    public void switchingTabsShowsThatTab() {
        Host.addSong("Alpha", "Singer", "First", "Pop", 60000);
        launch();
        assertTrue(songList().isShown());
        // Index 5 is the sixth tab, titled Playlist in the first test.
        pager().setCurrentItem(5);
        Host.settle();
        assertEquals(5, pager().getCurrentItem());
        // the title strip names the tab on screen
        ViewGroup strip = null;
        // If no PagerTitleStrip child exists, strip stays null and the cast and call below fail
        // with a NullPointerException.
        for (int i = 0; i < pager().getChildCount(); i++) {
            if (pager().getChildAt(i) instanceof PagerTitleStrip) {
                strip = (ViewGroup) pager().getChildAt(i);
            }
        }
        // A PagerTitleStrip holds previous, current and next titles as children 0, 1 and 2, so
        // child 1 is the title of the page on screen.
        assertEquals("Playlist", ((TextView) strip.getChildAt(1)).getText().toString());
    }

    @Test
    public void barPlaysTheSavedListAndPauses() {
        Host.addSong("Alpha", "Singer", "First", "Pop", 60000);
        Host.addSong("Beta", "Singer", "Second", "Rock", 60000);
        launch();
        assertTrue(button(R.id.btnPlay).isShown());
        assertFalse(button(R.id.btnPause).isShown());

        // With nothing chosen yet, Play starts the list at its first row, Alpha.
        click(button(R.id.btnPlay));
        assertTrue(SongService.mediaPlayer.isPlaying());
        assertEquals("Alpha", AppState.items.get(AppState.currentIndex).title);
        assertTrue(button(R.id.btnPause).isShown());
        assertFalse(button(R.id.btnPlay).isShown());

        click(button(R.id.btnPause));
        assertFalse(SongService.mediaPlayer.isPlaying());
        assertTrue(button(R.id.btnPlay).isShown());

        click(button(R.id.btnPlay));
        assertTrue(SongService.mediaPlayer.isPlaying());
        // a pause from the notification: the bar follows
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification, the one the playing service shows, and looks for
        // the action whose title equals the pause string.
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        for (Notification.Action action : notification.actions) {
            if (action.title.toString().equals(activity.getString(R.string.pause))) {
                try {
                    // A failed send is rethrown unchecked, so the test fails at once instead of
                    // going on with the player still playing.
                    action.actionIntent.send();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Settling runs whatever the PendingIntent started before playback and the bar are
        // checked.
        Host.settle();
        assertFalse(SongService.mediaPlayer.isPlaying());
        assertTrue(button(R.id.btnPlay).isShown());
        assertFalse(button(R.id.btnPause).isShown());
    }

    @Test
    public void tappingASongPlaysTheListFromIt() {
        Host.addSong("Alpha", "Singer", "First", "Pop", 60000);
        Host.addSong("Beta", "Singer", "Second", "Rock", 60000);
        launch();
        // Row 1 is Beta because rows are sorted by title, so the queue holds both songs and the
        // current index points at Beta.
        clickRow(songList(), 1);
        assertTrue(SongService.mediaPlayer.isPlaying());
        assertEquals(2, AppState.items.size());
        assertEquals("Beta", AppState.items.get(AppState.currentIndex).title);
        assertTrue(button(R.id.btnPause).isShown());
        // the queue is a copy: clearing it leaves the rows
        AppState.items.clear();
        assertEquals(2, songList().getCount());
    }

    @Test
    public void tappingAPlaylistOpensItsSongs() {
        PlaylistDatabase db = new PlaylistDatabase(RuntimeEnvironment.getApplication());
        db.open();
        db.insertPlaylist("Road");
        db.close();
        launch();
        pager().setCurrentItem(5);
        Host.settle();
        // Only the started intent is inspected: it must name flexibleactivity, carry type 5 for a
        // playlist, and carry the playlist's name.
        clickRow((ListView) activity.findViewById(R.id.playlist_list), 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(flexibleactivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("type", -1));
        assertEquals("Road", started.getStringExtra("name"));
    }

    @Test
    public void oneBackStaysTwoQuickBacksShowTheRateDialog() {
        launch();
        back();
        // A single press only shows the toast; no dialog exists yet and the activity keeps
        // running.
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.main_press_back_again), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // a second press after the reset delay counts as a first one again
        Host.settleFor(2500);
        // After the 2500 ms pause this press toasts again, and the next one falls within the
        // window and shows the rate dialog instead of finishing.
        back();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        back();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // "don't ask again": the dialog closes and the app stays; the next two Backs leave
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Waiting 2500 ms again makes the next pair a fresh double press, which now finishes the
        // activity because the dialog is no longer asked for.
        Host.settleFor(2500);
        back();
        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateDialogRateOpensTheStoreAndExitLeaves() {
        launch();
        back();
        back();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Positive is Rate: it must start an ACTION_VIEW intent for the app's store page, close
        // the dialog and store dont_show_again as true in the RateDialog preferences.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.gardador.mp3.player",
                store.getData().toString());
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("RateDialog", Context.MODE_PRIVATE)
                .getBoolean("dont_show_again", false));

        // Clearing the preferences lets the dialog show again, and commit writes at once, before
        // the next presses read it.
        activity.getSharedPreferences("RateDialog", Context.MODE_PRIVATE).edit().clear().commit();
        Host.settleFor(2500);
        back();
        back();
        // Neutral is Exit, which finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sideMenuOpensTheEqualizerUntilBackAndTheBackgroundChooser() {
        launch();
        ListView menu = (ListView) activity.findViewById(R.id.main_menu_list);
        assertEquals(activity.getString(R.string.main_menu_equalizer), text(menu.getChildAt(0), R.id.tvOption));
        // Row 0 of the side menu is the equalizer entry, and its fragment is placed in
        // main_equalizer_container.
        clickRow(menu, 0);
        View equalizer = activity.findViewById(R.id.main_equalizer_container);
        assertTrue(equalizer.isShown());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_equalizer_container)
                instanceof EqualizerFragment);
        // Back closes the equalizer and does not count toward leaving
        back();
        assertFalse(equalizer.isShown());
        // No toast shows this Back was spent closing the equalizer and not as the first of two
        // exit presses.
        assertNull(ShadowToast.getLatestToast());
        assertTrue(pager().isShown());

        // Row 1 must start ImageSelectActivity; only the class name of the started intent is
        // checked.
        clickRow(menu, 1);
        assertEquals(ImageSelectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
