package com.gardador.mp3.player.c;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * The app's interstitial listener: the ad SDK calls onAdLoaded() once an ad has loaded and
 * onAdFailedToLoad(int) when loading failed; subclasses override them.
 */
public class AdListenerBase extends AdListener {

	/**
	 * The context is accepted but not kept.
	 */
	public AdListenerBase(Context context) {
	}
}
