/*
 * Every touch event, not only a press, calls the owner's showAd with the saved "purchase_item"
 * preference, and returning true consumes the event.
 */
package com.gardador.mp3.player.ui;

import android.view.MotionEvent;
import android.view.View;

import com.gardador.mp3.player.PreferenceHelper;

final class AdTouchListener implements View.OnTouchListener{
	private AlbumFragment owner;
	
	AdTouchListener(AlbumFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		owner.showAd(PreferenceHelper.getString(owner.getActivity(), "purchase_item"));
		return true;
	}

}
