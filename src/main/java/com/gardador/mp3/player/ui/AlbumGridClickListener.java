/*
 * Handles a tap on the album grid. It asks the owner to show an ad, sets AppState.count to 1 and
 * hides the soft keyboard if a view has focus. It then either opens a store page or loads the
 * tapped album.
 */
package com.gardador.mp3.player.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.PreferenceHelper;

final class AlbumGridClickListener implements AdapterView.OnItemClickListener{
	private AlbumFragment owner;

	AlbumGridClickListener(AlbumFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		owner.showAd(PreferenceHelper.getString(owner.getActivity(), "purchase_item"));
		AppState.count = 1;
		if (
				owner.getActivity().getCurrentFocus() != null) {
		android.support.v4.app.FragmentActivity activity = owner.getActivity();
		((InputMethodManager) activity
				.getSystemService("input_method"))
				.hideSoftInputFromWindow(
						owner.getActivity()
								.getCurrentFocus()
								.getWindowToken(), 0);
	}
			try
			{ 
				// The store page opens only when ads are allowed, the position is a multiple of 7
				// (0, 7, 14...), the item's selected flag is 1 and no search filter is active. The
				// item's path fills the id parameter of the URL.
				if(AlbumFragment.adsAllowed&&position%7==0&&((MediaItem) AlbumFragment.albums.get(position)).selected==1 && !AlbumFragment.searching)
				{
					
				
				Intent intent = new Intent(
					Intent.ACTION_VIEW);
					intent.setData(Uri.parse(
						"https://play.google.com/"+"store" + "/apps/details?id="+ ((MediaItem) AlbumFragment.albums.get(position)).path + "&hl=en"));
					owner.startActivity(intent);}
			
			else
			{	
					// selectedPosition is set before LoadAlbumTask is started.
					owner.selectedPosition=position;
					owner.new LoadAlbumTask().execute();
			}}catch(IndexOutOfBoundsException e)
			{
				// A position outside AlbumFragment.albums is only logged, so the tap does nothing
				// further.
				Log.e("dvfvdsfsfsdf", String.valueOf(e));
				
			}	
			
			
		
	}
}
