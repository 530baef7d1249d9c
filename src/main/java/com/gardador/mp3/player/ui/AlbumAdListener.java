package com.gardador.mp3.player.ui;

import android.content.Context;

import com.gardador.mp3.player.c.AdListenerBase;

/**
 * Shows the interstitial once it has loaded.
 */
final class AlbumAdListener extends AdListenerBase {

	private AlbumListFragment fragment;

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// Shows the ad only if it reports it is ready.
		if (fragment.interstitialAd.isLoaded()) {
			fragment.interstitialAd.show();

		}
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
	}

	AlbumAdListener(AlbumListFragment localAlbumListFragment,
			Context localActivity) {
		super(localActivity);
		fragment = localAlbumListFragment;
	}
}
