package com.gardador.mp3.player.adapter;

import android.util.Log;

import com.gardador.mp3.player.ui.AlbumFragment;
import com.gardador.mp3.player.ui.GenreFragment;
import com.gardador.mp3.player.ui.ArtistFragment;
import com.gardador.mp3.player.ui.FolderFragment;
import com.gardador.mp3.player.ui.PlaylistFragment;
import com.gardador.mp3.player.ui.SongListFragment;

/**
 * Pager for the main screen's six tabs; the order of titles must match the position checks in
 * getItem(int).
 */
public final class MainPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
	 private static final String titles[] = { "All Songs", "Album" , "Artist", "Genre", "Folder",  "Playlist"};

	public MainPagerAdapter(android.support.v4.app.FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	/**
	 * Returns the fragment for a tab position. Position 3 ("Genre") returns GenreFragment, and
	 * any position outside 0..5 returns null.
	 */
	@Override
	public final android.support.v4.app.Fragment getItem(int position) {
		android.support.v4.app.Fragment fragment = null;

		if (position == 0) {
			Log.e("position......0", String.valueOf(position));
			fragment = new SongListFragment();
		} else if (position == 1) {
			Log.e("position......1", String.valueOf(position));
			fragment = new AlbumFragment();
		} else if (position == 2) {
			Log.e("position......1", String.valueOf(position));
			fragment = new ArtistFragment();
		}
		else if (position == 3) {
			Log.e("position......3", String.valueOf(position));
			fragment = new GenreFragment();
		}else if (position == 4) {
			Log.e("position......4", String.valueOf(position));
			fragment = new FolderFragment();
		}else if (position == 5) {
			Log.e("position......5", String.valueOf(position));
			fragment = new PlaylistFragment();
		} else {
			Log.e("position......6", String.valueOf(position));
			fragment = null;
		}

		return fragment;
	}

	/**
	 * Tab count; it must equal titles.length or getPageTitle(int) will index past the array.
	 */
	@Override
	public final int getCount() {
		return 6;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		// Throws ArrayIndexOutOfBoundsException for positions outside 0..5.
		return titles[position];
	}
}
