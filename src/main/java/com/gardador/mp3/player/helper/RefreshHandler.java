package com.gardador.mp3.player.helper;

import android.content.Context;

import com.gardador.mp3.player.c.AdListenerBase;

/**
 * The interstitial listener under the name the album tab uses.
 */
public class RefreshHandler extends AdListenerBase {

	public RefreshHandler(Context context) {
		super(context);
	}
}
