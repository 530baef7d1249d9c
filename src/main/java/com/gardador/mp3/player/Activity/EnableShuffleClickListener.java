/*
 * Handles a tap on the plain shuffle button. It passes the stored purchase_item preference to the
 * activity's interstitial call, plays the click animation, flips the service's shuffle flag,
 * refreshes the visualizer's buttons and then swaps which shuffle button is visible.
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
 * Enables shuffle and shows the filled shuffle icon.
 */
final class EnableShuffleClickListener implements OnClickListener{
	private AudioPlayerActivity activity;
	
	EnableShuffleClickListener(AudioPlayerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v)
	{
		activity.showInterstitial(PreferenceHelper.getString(activity.getApplicationContext(), "purchase_item"));
		v.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.image_click));
		Log.e("repeat", "repeat");
		// This flips rather than sets, so the filled icon matches the flag only if shuffle was off
		// before the tap.
		SongService.toggleShuffle();
		VisualizerFragment.updateButtonVisibility();
		
		AudioPlayerActivity.shuffleFillButton.setVisibility(View.VISIBLE);
		AudioPlayerActivity.shuffleButton.setVisibility(View.GONE);
	}

}
