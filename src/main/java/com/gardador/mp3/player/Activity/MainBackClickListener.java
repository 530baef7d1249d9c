/*
 * Routes a tap on the main screen's back control into that screen's normal back-press handling.
 */
package com.gardador.mp3.player.Activity;

import android.view.View;
import android.view.View.OnClickListener;

final class MainBackClickListener implements OnClickListener {
	private MainActivity activity;
	
	MainBackClickListener( MainActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
