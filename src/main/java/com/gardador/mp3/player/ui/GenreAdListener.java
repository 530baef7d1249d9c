/*
 * Shows the fragment's interstitial ad as soon as the ad finishes loading. A failed load is only
 * passed on to the base listener.
 */
package com.gardador.mp3.player.ui;

import android.content.Context;

import com.gardador.mp3.player.c.AdListenerBase;

final class GenreAdListener extends AdListenerBase {

	private GenreFragment fragment;

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		if (fragment.interstitialAd.isLoaded()) {
			fragment.interstitialAd.show();

		}
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
	}

	GenreAdListener(GenreFragment fragment,
			Context context) {
		super(context);
		this.fragment = fragment;
	}
}
