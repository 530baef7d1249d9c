/*
 * On click, plays the click animation, turns shuffle on in SongService and refreshes the
 * activity's buttons. It then swaps the plain shuffle button for the filled one.
 */
package com.gardador.mp3.player.ui;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;

final class ShuffleOnClickListener implements View.OnClickListener{
	private VisualizerFragment owner;
	
	ShuffleOnClickListener(VisualizerFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		v.startAnimation(AnimationUtils.loadAnimation(owner.getActivity(),
				R.anim.image_click));
		{
			Log.e("repeat","repeat");
			
			SongService.enableShuffle();
			AudioPlayerActivity.updateButtons();
			// Showing one button and hiding the other leaves only the filled icon on screen.
			VisualizerFragment.shuffleFillButton.setVisibility(View.VISIBLE);
			VisualizerFragment.shuffleButton.setVisibility(View.GONE);
		}
		
	}
}
