package com.gardador.mp3.player.ui;

import android.content.Context;

import com.gardador.mp3.player.c.AdListenerBase;

/**
 * A refresh handler that also shows the owner's interstitial once it is ready.
 */
final class GuardedRefreshView extends AdListenerBase {
	private AlbumFragment owner;
	
	GuardedRefreshView(AlbumFragment owner, Context context) {
	        super(context);
		this.owner = owner;
	}
	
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
