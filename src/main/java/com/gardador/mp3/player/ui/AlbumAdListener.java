package com.gardador.mp3.player.ui;

import android.content.Context;

import com.gardador.mp3.player.c.AdListenerBase;

/**
 * Shows the interstitial once it has loaded.
 */
final class AlbumAdListener extends AdListenerBase {

	private AlbumListFragment fragment;

	@Override
	public final void a() {
		super.a();
		// Shows the ad only if it reports it is ready.
		if (fragment.interstitialAd.a()) {
			fragment.interstitialAd.b();

		}
	}

	@Override
	public final void a(int errorCode) {
		super.a(errorCode);
	}

	AlbumAdListener(AlbumListFragment localAlbumListFragment,
			Context localActivity) {
		super(localActivity);
		fragment = localAlbumListFragment;
	}
}
