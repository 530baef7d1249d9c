/*
 * Turns repeat off from the player screen: after the interstitial call and a click animation it
 * flips the service's repeat flag, refreshes the visualizer's buttons and swaps the filled repeat
 * button for the plain one.
 */
package com.gardador.mp3.player.Activity;

import com.gardador.mp3.player.PreferenceHelper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.ui.VisualizerFragment;

final class DisableRepeatClickListener implements OnClickListener {

private AudioPlayerActivity activity;
	
	DisableRepeatClickListener( AudioPlayerActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view)
	{
		activity.showInterstitial( PreferenceHelper.getString( activity.getApplicationContext() ,
		                                 "purchase_item" ));
		
		view.startAnimation( AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.image_click));
		// This flips rather than sets, so the icons match the flag only if repeat was on before
		// the tap.
		SongService.toggleRepeat();
		VisualizerFragment.updateButtonVisibility();
		
		AudioPlayerActivity.repeatFillButton.setVisibility(View.GONE);
		AudioPlayerActivity.repeatButton.setVisibility(View.VISIBLE);
	}


}
