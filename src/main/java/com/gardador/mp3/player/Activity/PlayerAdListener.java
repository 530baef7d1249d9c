package com.gardador.mp3.player.Activity;

import android.content.Context;

import com.gardador.mp3.player.c.AdListenerBase;

/**
 * Ad listener for the player screen; shows the interstitial once it has loaded.
 */
final class PlayerAdListener extends AdListenerBase {
	
	private AudioPlayerActivity activity;
	
	PlayerAdListener( AudioPlayerActivity activity, Context context ) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// Shows the interstitial as soon as it loads, so the ad appears over the player screen
		// without waiting for a user action.
		if ((activity.interstitialAd.isLoaded()) ) {
			activity.interstitialAd.show();
		}
	}
	
	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad( errorCode );
	}

}
