package com.gardador.mp3.player.Activity;

import android.content.Context;

import com.gardador.mp3.player.c.AdListenerBase;

/**
 * Ad listener for the player screen; shows the interstitial once it has loaded.
 */
final class PlayerProgressTask extends AdListenerBase {
	
	private AudioPlayerActivity activity;
	
	PlayerProgressTask( AudioPlayerActivity activity, Context context ) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public final void a() {
		super.a();
		if ((activity.interstitialAd.a()) ) {
			activity.interstitialAd.b();
		}
	}
	
	@Override
	public final void a(int counter) {
		super.a( counter );
	}

}
