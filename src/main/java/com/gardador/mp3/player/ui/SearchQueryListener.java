/*
 * Filters the album grid as the user types. Each entry of AlbumFragment.allAlbums whose album name
 * contains the query, ignoring case, goes into a new list. That list becomes the owner's
 * filteredAlbums and backs a fresh AlbumAdapter set on the grid.
 */
package com.gardador.mp3.player.ui;

import android.util.Log;
import android.widget.SearchView;

import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.adapter.AlbumAdapter;

import java.util.ArrayList;

final class SearchQueryListener implements SearchView.OnQueryTextListener{
	private AlbumFragment owner;
	
	SearchQueryListener(AlbumFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean onQueryTextChange(String newFilter) {
        int lengthOfFilter = newFilter.length() ;
        ArrayList<MediaItem> filteredAlbums;
        		filteredAlbums = new ArrayList<MediaItem>();
                for(MediaItem item :( ArrayList<MediaItem>)AlbumFragment.allAlbums ) {
                    // The length check only skips names shorter than the query, which could not
                    // contain it anyway; an empty query keeps every album.
                    if( lengthOfFilter <= (  item.album.length() )) {

                        if (item.album.toLowerCase().contains( newFilter.toLowerCase() )) {
                            filteredAlbums.add(item);
                            Log.e("serchabletext",item.album);

                        }

                    }
                }
            // searching marks the grid as filtered, so item taps skip the store link.
            AlbumFragment.searching = true;
                owner.filteredAlbums = filteredAlbums;
                AlbumFragment.albumAdapter  = new AlbumAdapter(owner.getActivity(),R.layout.custom_list,filteredAlbums,true);
                owner.albumGrid.setAdapter(AlbumFragment.albumAdapter);
                return true;
    }

	@Override
	public final boolean onQueryTextSubmit(String query) {
		// Submitting adds nothing beyond the live filtering; returning true marks the submit as
		// handled.
		return true;
	}
}
