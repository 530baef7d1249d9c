package com.gardador.mp3.player.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import com.gardador.mp3.player.PreferenceHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.adapter.SongListAdapter;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

import java.util.ArrayList;

/**
 * All Songs tab; the list, adapter, search state and host activity are static so the delete and
 * playback callbacks can refresh it.
 */
public final class SongListFragment extends android.support.v4.app.Fragment {

    public static Activity activity;
    public static ArrayList searchResults = new ArrayList();
    public static boolean isSearching = false;
    private static ArrayList songs = new ArrayList();
    private static SongListAdapter songAdapter;
    private View rootView;
    ListView songList;
    TextView emptyText;

    /**
     * A new song started: redraws the rows. Does nothing before the tab is built.
     */
    public static void refreshPlayer() {
        try {
            // Only redraws the rows; their data is unchanged.
            songAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Reloads the songs after one was deleted from this list. Does nothing before the tab is
     * built.
     */
    public static void refreshAdapter() {
        try {
            // Runs getAllSongs on the calling thread, unlike the first load in LoadSongsTask.
            songAdapter.replaceSongs(MediaLibrary.getAllSongs(activity), false);
        } catch (NullPointerException e) {
        }
    }

    /**
     * Scans the library off the main thread and shows the rows, or the empty text.
     */
    public final class LoadSongsTask extends AsyncTask<Void, Void, ArrayList> {

        /**
         * Uses the static activity, so it reads whichever host last created the view.
         */
        protected final ArrayList doInBackground(Void[] arg0) {
            return MediaLibrary.getAllSongs(activity);
        }

        protected final void onPostExecute(ArrayList result) {
            super.onPostExecute(result);
            // An empty library shows the empty text and hides the list; the adapter keeps its
            // previous rows.
            if (!result.isEmpty()) {
                emptyText.setVisibility(View.GONE);
                songList.setVisibility(View.VISIBLE);
                songAdapter.replaceSongs(result, false);
            } else {
                emptyText.setVisibility(View.VISIBLE);
                songList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A tapped row plays the whole list from that row (list type 0).
     */
    final class SongClickListener implements AdapterView.OnItemClickListener {

        @Override
        public final void onItemClick(AdapterView parent, View view, int position, long id) {
            // A copy, so clearing the play queue later leaves the rows on screen.
            AppState.items = new ArrayList(songs);
            // false means playing, since enabled is true while paused.
            AppState.enabled = false;
            AppState.currentIndex = position;

            Intent intent = new Intent(activity, SongService.class);
            Bundle bundle = new Bundle();
            // The queue travels as a Serializable extra under "Array", so its MediaItem elements
            // must be serializable as well.
            bundle.putSerializable("Array", AppState.items);
            intent.putExtras(bundle);
            activity.startService(intent);

            // Saved so the same list and song come back after a restart.
            PreferenceHelper.putInt(activity.getApplicationContext(), "position", AppState.currentIndex);
            // listType is set before it is saved, so the preference and the static field agree.
            flexibleactivity.listType = 0;
            PreferenceHelper.putInt(activity.getApplicationContext(), "type", flexibleactivity.listType);

            MainTabFragment.refreshUi();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.song_list_fragment, container, false);
        activity = getActivity();

        songList = (ListView) rootView.findViewById(R.id.song_list);
        emptyText = (TextView) rootView.findViewById(R.id.song_list_empty);
        // Each view gets a new empty list. The adapter is built over it, and the rows arrive when
        // LoadSongsTask finishes.
        songs = new ArrayList();
        songAdapter = new SongListAdapter(activity, R.layout.custom_list, songs, false);
        songList.setAdapter(songAdapter);
        songList.setFastScrollEnabled(true);
        songList.setOnItemClickListener(new SongClickListener());

        // The list stays empty until the background scan returns.
        new LoadSongsTask().execute();
        return rootView;
    }
}
