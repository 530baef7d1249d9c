/*
 * Turns shuffle off from the player screen: after the interstitial call and a click animation it
 * flips the service's shuffle flag, refreshes the visualizer's buttons and swaps the filled
 * shuffle button for the plain one.
 */
package com.gardador.mp3.player.Activity;

import com.gardador.mp3.player.PreferenceHelper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.ui.VisualizerFragment;

final class DisableShuffleClickListener implements OnClickListener {
	private AudioPlayerActivity activity;
	
	DisableShuffleClickListener( AudioPlayerActivity activity ) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v)
	{
		activity.showInterstitial( PreferenceHelper.getString( activity.getApplicationContext() ,
		                                 "purchase_item" ));
		v.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.image_click));
		// This flips rather than sets, so the icons match the flag only if shuffle was on before
		// the tap.
		SongService.toggleShuffle();
		VisualizerFragment.updateButtonVisibility();
		
		AudioPlayerActivity.shuffleFillButton.setVisibility(View.GONE);
		AudioPlayerActivity.shuffleButton.setVisibility(View.VISIBLE);
	}


}
