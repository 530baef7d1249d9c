/*
 * Filters genres as the query changes: each genre in GenreFragment.allAlbums whose name contains
 * the query, ignoring case, is kept. The grid then gets a new adapter over the matches. It also
 * sets GenreFragment.searching and filteredAlbums, so taps index the filtered list.
 */
package com.gardador.mp3.player.ui;

import android.util.Log;
import android.widget.SearchView;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.adapter.GenreAdapter;

import java.util.ArrayList;

final class GenreSearchListener implements SearchView.OnQueryTextListener {

    private GenreFragment fragment;

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        int queryLength = query.length();
        ArrayList localArrayList = new ArrayList();
        ArrayList potentialAlbums = GenreFragment.allAlbums;
        for (int i = 0; i < potentialAlbums.size(); i++) {
            MediaItem genre = (MediaItem) potentialAlbums.get(i);
            // Names shorter than the query can't contain it and are skipped. For example, query
            // "ro" keeps "Rock" and "Electro" but not "R".
            if (queryLength > genre.album.length()) {
            } else if (genre.album.toLowerCase().contains(
                    query.toString().toLowerCase())) {
                localArrayList.add(genre);
                Log.e("serchabletext", genre.album);

            }

        }
        GenreFragment.searching = true;
        this.fragment.filteredAlbums = localArrayList;

        GenreFragment.albumAdapter = new GenreAdapter(
                this.fragment.getActivity(), R.layout.custom_list, localArrayList,
                true);
        fragment.albumGrid.setAdapter(GenreFragment.albumAdapter);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    GenreSearchListener(GenreFragment fragment) {
        this.fragment = fragment;
    }
}
