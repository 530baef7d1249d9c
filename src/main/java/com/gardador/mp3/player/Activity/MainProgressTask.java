package com.gardador.mp3.player.Activity;

import android.content.Context;

import com.gardador.mp3.player.c.AdListenerBase;

/**
 * Ad listener for the main screen; shows adView once it has loaded.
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
		if(( activity.adView.a() )) {
			activity.adView.b();
		}
	}
	@Override
	public final void a(int c) {
		super.a( c );
	}
}
