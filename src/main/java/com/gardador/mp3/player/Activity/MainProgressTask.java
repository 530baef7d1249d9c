package com.gardador.mp3.player.Activity;

import android.content.Context;

import com.gardador.mp3.player.c.AdListenerBase;

/**
 * Ad listener for the main screen; shows adView on release only once it has loaded.
 */
final class MainProgressTask extends AdListenerBase {
	
	private MainActivity activity;
	
	MainProgressTask( MainActivity activity ,
	                  Context appContext ) {
		super( appContext )	;
		this.activity = activity;
	}
	
	@Override
	public final void a() {
		super.a();
		if(( activity.adView.isLoaded() )) {
			activity.adView.show();
		}
	}
	@Override
	public final void a(int c) {
		super.a( c );
	}
}
