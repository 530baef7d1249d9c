package com.gardador.mp3.player.ui;

import android.app.SearchManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.gardador.mp3.player.AdLoader;
import com.gardador.mp3.player.PreferenceHelper;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.Object.AdConfig;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.adapter.AlbumAdapter;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

import java.util.ArrayList;

/**
 * Album grid screen (tab 1), the twin of the genre screen GenreFragment; the list, adapter and
 * search state are static. AlbumListSetupRunnable builds the grid and starts the load.
 */
public final class AlbumFragment extends android.support.v4.app.Fragment {

    /**
     * Static, so every instance and the grid click listener share it; AlbumGridClickListener
     * indexes it by grid position outside search.
     */
    public static ArrayList albums = new ArrayList();
    public static ArrayList allAlbums = new ArrayList();
    View rootView;
    ArrayList filteredAlbums = new ArrayList();
    public static SearchView searchView;
    public static boolean searching = false;
    /**
     * Set in onCreateView. AlbumGridClickListener unboxes it on every tap, so it must be set
     * before the grid takes taps.
     */
    public static Boolean adsAllowed = null;
    GridView albumGrid;
    InterstitialAd interstitial;
    TextView emptyView;
    RelativeLayout adContainer;
    /**
     * An index into filteredAlbums while searching, otherwise into albums. AlbumGridClickListener
     * sets it just before it starts LoadAlbumTask.
     */
    int selectedPosition;
    public static AlbumAdapter albumAdapter;

    /**
     * Loads the albums off the main thread and hands them to the grid's adapter.
     */
    public final class LoadAlbumsTask extends AsyncTask<Void, Void, Void> {
        private AlbumFragment fragment;
        private ArrayList loaded;

        protected final Void doInBackground(Void[] arg0) {
            // Loaded into a new list: the adapter holds the static albums list and refills it in
            // place, so it must not be handed its own list.
            loaded = MediaLibrary.getAlbums(fragment.getActivity());
            // Replaces the static allAlbums reference instead of refilling the old list.
            allAlbums = MediaLibrary.getAlbumsWithSongs(fragment.getActivity());
            return null;
        }

        protected final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the main thread, so views and the adapter are only touched here, not in
            // doInBackground.
            if (!loaded.isEmpty()) {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.albumGrid.setVisibility(View.VISIBLE);
                albumAdapter.replaceSongs(loaded, false);
            } else {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.albumGrid.setVisibility(View.GONE);
            }
        }

        public LoadAlbumsTask() {
            super();
            fragment = AlbumFragment.this;
        }
    }

    /**
     * Opens the songs of the album at selectedPosition in the list shown (the search results
     * while searching).
     */
    public final class LoadAlbumTask extends AsyncTask<Void, Void, MediaItem> {

        protected final MediaItem doInBackground(Void[] arg0) {
            // This must pick the same list the grid shows, or the tapped position opens a
            // different album.
            ArrayList shown = searching ? filteredAlbums : albums;
            return (MediaItem) shown.get(selectedPosition);
        }

        protected final void onPostExecute(MediaItem album) {
            super.onPostExecute(album);
            Intent intent = new Intent(getActivity(), flexibleactivity.class);
            intent.putExtra("albumname", album.albumId);
            intent.putExtra("name", album.album);
            // Type 1 marks an album, the code restorePlaybackState uses for album lists.
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.album_layout, container, false);
        // The value is read before the setup runnable is posted, so it is set before any grid tap
        // can unbox it.
        adsAllowed = new AdConfig(getActivity()).isAdsEnabled();
        // Posted to the main looper, so AlbumListSetupRunnable runs after this method has returned
        // rootView.
        new Handler().post(new AlbumListSetupRunnable(this));
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Every menu creation also counts as an ad action, not just taps.
        showAd(PreferenceHelper.getString(getActivity(), "purchase_item"));
        // Inflated only while the menu has four items or fewer, as on the genre screen.
        if (menu.size() <= 4) {
            inflater.inflate(R.menu.serch_menu, menu);
        }
        SearchManager searchManager = (SearchManager) getActivity().getSystemService("search");
        searchView = ((SearchView) menu.findItem(R.id.menu_search).getActionView());
        searchView.setQueryHint("Search");
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * A null from countAction keeps the earlier interstitial, so the field only ever changes to a
     * new non-null request.
     */
    public final void showAd(String adUnitId) {
        InterstitialAd requested = AdLoader.countAction(getActivity(), adUnitId,
                new AlbumFragmentAdListener(this, getActivity()));
        if (requested != null) {
            interstitial = requested;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Any exception here is swallowed, and the screen keeps what it showed before.
        try {
            // Reloads albums and closes search only while tab 1 is the one shown.
            if (MainTabFragment.viewPager.getCurrentItem() == 1) {
                if (searchView != null) {
                    searchView.onActionViewCollapsed();
                }
                if (albumAdapter != null) {
                    // This reassigns the static list. replaceSongs then hands the new list to the
                    // adapter.
                    albums = MediaLibrary.getAlbums(getActivity());
                    // Search was just collapsed, so taps must index albums again, not
                    // filteredAlbums.
                    searching = false;
                    if (!albums.isEmpty()) {
                        emptyView.setVisibility(View.GONE);
                        albumGrid.setVisibility(View.VISIBLE);
                        albumAdapter.replaceSongs(albums, false);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        albumGrid.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
