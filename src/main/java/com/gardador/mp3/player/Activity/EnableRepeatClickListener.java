/*
 * Handles a tap on the plain repeat button. It passes the stored purchase_item preference to the
 * activity's interstitial call, plays the click animation, flips the service's repeat flag,
 * refreshes the visualizer's buttons and then swaps which repeat button is visible.
 */
package com.gardador.mp3.player.Activity;

import com.gardador.mp3.player.PreferenceHelper;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.ui.VisualizerFragment;

/**
 * Enables repeat and shows the filled repeat icon.
 */
final class EnableRepeatClickListener implements OnClickListener {
	
	private AudioPlayerActivity activity;
	
	 EnableRepeatClickListener( AudioPlayerActivity activity ) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		activity.showInterstitial( PreferenceHelper.getString( activity.getApplicationContext() ,
		                                 "purchase_item" ));
		
		view.startAnimation(
				AnimationUtils.loadAnimation( activity.getApplicationContext() , R.anim.image_click )
		);
		Log.e("repeat", "repeat");
		// This flips rather than sets, so the filled icon shown below matches the flag only if
		// repeat was off before the tap.
		SongService.toggleRepeat();
		VisualizerFragment.updateButtonVisibility();
		
		AudioPlayerActivity.repeatFillButton.setVisibility(View.VISIBLE);
		AudioPlayerActivity.repeatButton.setVisibility(View.GONE);
	}

}
