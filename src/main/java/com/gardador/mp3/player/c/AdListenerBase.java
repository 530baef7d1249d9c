package com.gardador.mp3.player.c;

import android.content.Context;

/**
 * The app's interstitial listener: the ad SDK calls a() once an ad has loaded and a(int) when
 * loading failed; subclasses override them.
 */
public class AdListenerBase extends com.google.android.gms.ads.a {

	public AdListenerBase(Context context) {
	}
}
