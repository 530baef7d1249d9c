package com.gardador.mp3.player.Activity;

import android.content.Context;

import com.gardador.mp3.player.c.AdListenerBase;

/**
 * Ad listener for the main screen; shows the interstitial once it has loaded.
 */
final class MainAdListener extends AdListenerBase {
	
	private MainActivity activity;
	
	MainAdListener( MainActivity activity ,
	                  Context appContext ) {
		super( appContext )	;
		this.activity = activity;
	}
	
	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// This listener fires on every load of activity.interstitialAd, and show() needs a loaded
		// ad.
		if(( activity.interstitialAd.isLoaded() )) {
			activity.interstitialAd.show();
		}
	}
	@Override
	public final void onAdFailedToLoad(int errorCode) {
		// Only the base class reacts to a failure, and no new request is made here.
		super.onAdFailedToLoad( errorCode );
	}
}
