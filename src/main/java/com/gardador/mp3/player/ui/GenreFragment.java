/*
 * Shows the device's genres in a searchable grid, and on first load restores the last playback
 * list into AppState. onCreateView posts a DelayedLoadRunnable that, one second later, starts
 * LoadAlbumsTask and calls setupViews. The task loads the genre lists in the background and, when
 * playback isn't ready, rebuilds AppState.items from saved preferences; it then fills the adapter
 * on the main thread. Much of the state is static and shared with the click and search listeners:
 * albums backs the grid, allAlbums feeds search, and searching tells clicks which list a position
 * refers to.
 */
package com.gardador.mp3.player.ui;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.gardador.mp3.player.AdLoader;
import com.gardador.mp3.player.PreferenceHelper;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.Object.AdConfig;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.Object.PlaylistDatabase;
import com.gardador.mp3.player.adapter.GenreAdapter;
import com.gardador.mp3.player.c.PlayerApplication;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class GenreFragment extends android.support.v4.app.Fragment {

	private static Menu menu;
	/**
	 * Genre list shown in the grid when not searching; LoadAlbumsTask, onResume and clicks all
	 * reload it.
	 */
	public static ArrayList albums = new ArrayList();
	/**
	 * Non-empty genres, used as the source for search filtering.
	 */
	public static ArrayList allAlbums = new ArrayList();
	private View rootView;
	/**
	 * Latest search results; clicks index this list while searching is true.
	 */
	ArrayList filteredAlbums = new ArrayList();
	public static SearchView searchView;
	/**
	 * Set by GenreSearchListener on any query change and cleared in onResume.
	 */
	public static boolean searching = false;
	/**
	 * Whether every seventh list position may be an ad entry; it stays null until onCreateView
	 * reads AdConfig.
	 */
	public static Boolean showAds = null;
	GridView albumGrid;
	InterstitialAd interstitialAd;
	TextView emptyText;
	private AdConfig adConfig;
	public static GenreAdapter albumAdapter;
	private static Type songListType = new SongListTypeToken().getType();
	private static com.google.gson.Gson gson = new com.google.gson.Gson();
	/**
	 * Static contexts used by restorePlaybackState; setupViews assigns both from the host
	 * activity.
	 */
	private static Activity hostActivity;
	private static Context appContext;

	public static void checkServiceRunning() {
		try {
			if (MediaLibrary.isServiceRunning(SongService.class.getName(),
					appContext)) {
				if (AppState.enabled) {
				}
			} else if (AppState.enabled) {
			} else {
			}
		} catch (NullPointerException e) {
		}
	}

	/**
	 * Rebuilds AppState.items and AppState.currentIndex from the saved list type, id and position.
	 * The all-songs, album, artist, genre and folder loaders are retried up to three more times
	 * while they return null. Every branch except a failed genre id parse clears AppState.enabled.
	 */
	public static void restorePlaybackState() {
		Log.e("preferenceposition", "++++++U    "
				+ PreferenceHelper.getListType(hostActivity, "type")
				+ "      " + PreferenceHelper.getString(appContext, "id"));
		// The saved "type" picks the source list: 0 all songs, 1 album, 2 artist, 3 genre, 4
		// folder, 5 playlist; anything else falls back to all songs at index 0. Track changes
		// save flexibleactivity.listType as the type, so it follows the restored list.
		flexibleactivity.listType = PreferenceHelper.getListType(appContext, "type");
		if (PreferenceHelper.getListType(appContext, "type") == 0) {

			AppState.items.clear();
			AppState.items = MediaLibrary.getAllSongs(hostActivity);
			for (int j = 0; AppState.items == null && j < 3; j++) {
				AppState.items = MediaLibrary.getAllSongs(hostActivity);
			}
			AppState.enabled = false;
			AppState.currentIndex = PreferenceHelper.getInt(appContext,
					"position");
			// every seventh entry may be an ad slot, skip it
			if (showAds
					&& AppState.currentIndex % 7 == 0
					&& AppState.currentIndex < AppState.items.size()
					&& AppState.items.get(AppState.currentIndex).selected == 1) {
				// Example: a saved position of 7 with a selected entry at index 7 moves playback
				// to index 8.
				AppState.currentIndex++;
			}

		} else if (PreferenceHelper.getListType(hostActivity, "type") == 1) {
			AppState.items.clear();
			AppState.items = MediaLibrary.getSongsByAlbum(hostActivity,
					PreferenceHelper.getString(appContext, "id"));
			for (int j = 0; AppState.items == null && j < 3; j++) {
				AppState.items = MediaLibrary.getSongsByAlbum(hostActivity,
						PreferenceHelper.getString(appContext, "id"));
			}

			Log.e("dkjashjfgs1", String.valueOf(AppState.items));
			AppState.enabled = false;
			AppState.currentIndex = PreferenceHelper.getInt(appContext,
					"position");
		} else if (PreferenceHelper.getListType(appContext, "type") == 2) {
			AppState.items.clear();
			AppState.items = MediaLibrary.getSongsByArtist(hostActivity,
					PreferenceHelper.getString(appContext, "id"));
			for (int j = 0; AppState.items == null && j < 3; j++) {
				AppState.items = MediaLibrary.getSongsByArtist(hostActivity,
						PreferenceHelper.getString(appContext, "id"));
			}
			AppState.enabled = false;
			Log.e("dkjashjfgs2", String.valueOf(AppState.items));
			AppState.currentIndex = PreferenceHelper.getInt(appContext,
					"position");
		} else if (PreferenceHelper.getListType(appContext, "type") == 3) {

			try {

				AppState.items.clear();
				// A saved id that isn't a number throws here, leaving AppState.items as the
				// cleared list and the index unchanged.
				AppState.items = MediaLibrary.getSongsByGenre(hostActivity,
						Long.parseLong(PreferenceHelper.getString(appContext,
								"id")));
				for (int j = 0; AppState.items == null && j < 3; j++) {
					AppState.items = MediaLibrary.getSongsByGenre(hostActivity,
							Long.parseLong(PreferenceHelper.getString(appContext,
									"id")));
				}
				AppState.enabled = false;
				Log.e("dkjashjfgs3", String.valueOf(AppState.items));
				AppState.currentIndex = PreferenceHelper.getInt(appContext,
						"position");
			} catch (NumberFormatException e) {

			}
		} else if (PreferenceHelper.getListType(appContext, "type") == 4) {
			AppState.items.clear();
			AppState.items = MediaLibrary.getFolderTracks(hostActivity,
					PreferenceHelper.getString(appContext, "id"));
			AppState.enabled = false;
			Log.e("dkjashjfgs4",
					AppState.items + " = = = = "
							+ PreferenceHelper.getString(appContext, "id"));
			for (int j = 0; AppState.items == null && j < 3; j++) {
				AppState.items = MediaLibrary.getFolderTracks(hostActivity,
						PreferenceHelper.getString(appContext, "id"));
			}
			AppState.currentIndex = PreferenceHelper.getInt(appContext,
					"position");
		} else if (PreferenceHelper.getListType(appContext, "type") == 5) {

			AppState.items.clear();
			PlaylistDatabase database = new PlaylistDatabase(hostActivity);
			database.open();
			Log.d("TAG",
					"getPreferenceData: "
							+ PreferenceHelper.getString(appContext, "playlist")
							+ "    "
							+ PreferenceHelper.getString(appContext,
									"DELETE_PLAYNAME"));
			Cursor playlistSongs = database.getPlaylistSongs(
					PreferenceHelper.getString(appContext, "playlist"));
			// Tracks load from the playlist only when the database still has songs for it. Items
			// was cleared above, so the size check passes.
			if (playlistSongs.getCount() > 0) {
				if (AppState.items.size() <= 0) {
					AppState.items = MediaLibrary.getPlaylistTracks(
							hostActivity,
							PreferenceHelper.getString(appContext, "playlist"));
				}

			} else {
				// a deleted playlist falls back to the saved song list
				if (PreferenceHelper.getString(appContext, "playlist")
						.equalsIgnoreCase(
								PreferenceHelper.getString(appContext,
										"DELETE_PLAYNAME"))) {
					// Gson decodes the saved JSON with songListType, so the result is a list of
					// MediaItem.
					AppState.items = gson.fromJson(PreferenceHelper
							.getSavedSongs(appContext), songListType);
				}
			}
			AppState.enabled = false;
			AppState.currentIndex = PreferenceHelper.getInt(appContext,
					"position");
			playlistSongs.close();
			database.close();
		} else {
			AppState.items.clear();
			AppState.items = MediaLibrary.getAllSongs(hostActivity);
			AppState.enabled = false;
			Log.e("dkjashjfgs3", String.valueOf(AppState.items));
			// Unknown list types start at the first song instead of a saved position.
			AppState.currentIndex = 0;
		}

	}

	/**
	 * Moves the current index past an ad entry and logs the song found there. An empty list or an
	 * index past the end is caught and only logged.
	 */
	public static void advanceAndLogSong() {

		try {

			if (showAds
					&& AppState.currentIndex % 7 == 0
					&& AppState.items.get(AppState.currentIndex).selected == 1) {
				AppState.currentIndex++;

			}
			MediaItem song = AppState.items
					.get(AppState.currentIndex);

			Log.e("updat3sakjnd", song.title + "    " + song.artist);
		} catch (Exception e) {
			Log.e("dskjkjkjkjkjkj", String.valueOf(e));
		}
		checkServiceRunning();

	}

	/**
	 * Loads the genre lists off the main thread and shows them in onPostExecute. That runs on the
	 * main thread after DelayedLoadRunnable.run has returned, so setupViews has already created
	 * the grid, empty text and adapter it uses.
	 */
	public final class LoadAlbumsTask extends AsyncTask<Void, Void, Void> {
		private GenreFragment fragment;

		protected final Void doInBackground(Void[] arg0) {
			AppState.albums = new ArrayList();
			// AppState.albums was just replaced with an empty list, so both genre lists are
			// reloaded on every run.
			if (AppState.albums.size() <= 0) {
				albums = MediaLibrary.getGenres(fragment.getActivity());
				allAlbums = MediaLibrary.getNonEmptyGenres(fragment.getActivity());
			}
			try {
				// Playback state is rebuilt only while AppState.ready is false; a null context or
				// list during the restore is swallowed.
				if (!AppState.ready) {
					GenreFragment.restorePlaybackState();
				}
			} catch (NullPointerException e) {
			}
			return null;
		}

		protected final void onPostExecute(Void result) {
			super.onPostExecute(result);

			// An empty result hides the grid and shows the empty text instead.
			if (!albums.isEmpty()) {
				Log.e("adpter", "adpater");
				advanceAndLogSong();
				checkServiceRunning();
				fragment.emptyText.setVisibility(View.GONE);
				fragment.albumGrid.setVisibility(View.VISIBLE);
				albumAdapter.replaceItems(albums, false);
			} else {

				fragment.emptyText.setVisibility(View.VISIBLE);
				fragment.albumGrid.setVisibility(View.GONE);

			}

		}

		public LoadAlbumsTask() {
			super();
			fragment = GenreFragment.this;
		}
	}

	@Override
	public final View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.album_layout, container, false);

		Log.e("oncreategenre", "oncreateall");
		Log.e("nullfragment1", "nullfgragment");
		adConfig = new AdConfig(getActivity());
		showAds = adConfig.isAdsEnabled();
		// Delays the first load by one second; the runnable uses rootView, which is set above.
		new Handler().postDelayed(new DelayedLoadRunnable(this), 1000L);

		return rootView;
	}

	@Override
	public final void onActivityCreated(
			Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getView() == null) {
			Log.e("nullfragment2", "nullfgragment");
		} else {
			Log.e("nullfragment2bfbbf", "nullfgragment");
		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);

	}

	@Override
	public final void onCreateOptionsMenu(
			Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Opening the menu also counts toward the every-fifteenth-call interstitial.
		showInterstitialAd(PreferenceHelper.getString(getActivity(),
				"purchase_item"));
		Log.e("viewdatajjkjk",
				this.albumGrid + " =-=-=-= " + albums);
		// Builds the views here only once onCreateView has run; setupViews needs rootView set
		// first.
		if (rootView != null) {
			setupViews();
		}
		// The search menu is inflated only while the menu holds four or fewer items; findItem
		// below expects menu_search to be present.
		if (menu.size() <= 4) {
			inflater.inflate(R.menu.serch_menu, menu);
			GenreFragment.menu = menu;
		}
		SearchManager searchManager = (SearchManager) getActivity()
				.getSystemService("search");
		searchView = ((SearchView) menu.findItem(R.id.menu_search)
				.getActionView());
		searchView.setQueryHint("Search");

		// Typing filters genres through GenreSearchListener, which swaps the grid's adapter.
		searchView.setOnQueryTextListener(new GenreSearchListener(this));
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity()
				.getComponentName()));

	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Counts calls in the shared PlayerApplication.count, and builds and loads a new interstitial
	 * only on multiples of fifteen. For example, the 15th and 30th calls load one and other calls
	 * do nothing. GenreAdListener shows it once it has loaded.
	 */
	public final void showInterstitialAd(String adUnitId) {
		PlayerApplication.count++;
		Log.e("counter value", "" + PlayerApplication.count);
		if ((PlayerApplication.count % 15) == 0) {
			interstitialAd = new InterstitialAd(getActivity());
			interstitialAd.setAdUnitId(adUnitId);
			Log.e("device id", "YOUR_TEST_DEVICE_ID");
			interstitialAd.loadAd(new AdRequest.Builder().build());
			interstitialAd.setAdListener(new GenreAdListener(this, getActivity()));
		}
	}

	/**
	 * Must run after onCreateView has set rootView. It binds the grid, the empty text and a fresh
	 * adapter over albums, and records the host activity for the static restore code.
	 */
	public final void setupViews() {

		new AdLoader(getActivity());

		albumGrid = (GridView) rootView.findViewById(R.id.listViewAlbum);

		emptyText = (TextView) rootView.findViewById(R.id.noplaylist);
		emptyText.setText("No any Genre");

		albumAdapter = new GenreAdapter(
				getActivity(), R.layout.custom_list, albums, false);

		albumGrid.setAdapter(albumAdapter);
		albumGrid.setFastScrollEnabled(true);
		hostActivity = getActivity();
		appContext = getActivity();
		albumGrid.setOnItemClickListener(new GenreClickListener(this));

	}

	@Override
	public final void onResume() {
		super.onResume();
		try {
			// Page 3 of the tab pager is taken as this genre tab. On return to it, search is
			// collapsed, searching is cleared and the full genre list is reloaded. Nothing happens
			// before setupViews has created the adapter.
			if (MainTabFragment.viewPager.getCurrentItem() == 3) {
				if (searchView != null) {
					searchView.onActionViewCollapsed();
				}
				if (albumAdapter != null) {
					albums.clear();
					albums = MediaLibrary.getGenres(getActivity());
					searching = false;
					if (!albums.isEmpty()) {
						Log.e("adpter", "adpater");
						emptyText.setVisibility(View.GONE);
						albumGrid.setVisibility(View.VISIBLE);
						albumAdapter.replaceItems(albums, false);
					} else {
						emptyText.setVisibility(View.VISIBLE);
						albumGrid.setVisibility(View.GONE);
					}
				}
			}
		} catch (Exception e) {
		}
	}

}
