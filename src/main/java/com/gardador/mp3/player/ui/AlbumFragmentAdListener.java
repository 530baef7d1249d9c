package com.gardador.mp3.player.ui;

import android.content.Context;

import com.gardador.mp3.player.c.AdListenerBase;

/**
 * Ad listener for the album tab; shows the owner's interstitial once it is ready.
 */
final class AlbumFragmentAdListener extends AdListenerBase {
	private AlbumFragment owner;
	
	AlbumFragmentAdListener(AlbumFragment owner, Context context) {
	        super(context);
		this.owner = owner;
	}
	
	/**
	 * This reads owner.interstitial, which showAd only ever sets to a non-null request.
	 */
	@Override
	public final void onAdLoaded() {
                super.onAdLoaded();
                // show the interstitial once it is ready
                if(owner.interstitial.isLoaded()){
             	   owner.interstitial.show();
                }
   
    	
    }

	@Override
	public final void onAdFailedToLoad(int errorCode) {
	    super.onAdFailedToLoad(errorCode);
	}
}
