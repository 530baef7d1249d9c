/*
 * Bound to the filled repeat button. It animates the click, toggles SongService's repeat mode,
 * refreshes the player activity buttons and swaps back to the plain repeat icon.
 */
package com.gardador.mp3.player.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;

final class RepeatOffClickListener implements OnClickListener {
	private VisualizerFragment fragment;
	
	RepeatOffClickListener(VisualizerFragment visualizerFragment){
		this.fragment = visualizerFragment;
	}
	
	public final void onClick(View view) {
	        	
	        	view.startAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.image_click));
	        	
	        	 SongService.toggleRepeat();
	        	 
	        	 AudioPlayerActivity.updateButtons();
	        	
	        	// The icons are set directly here rather than by reading SongService.repeat after
	        	// the toggle.
	        	VisualizerFragment.repeatFillButton.setVisibility(ImageButton.GONE);
	        	VisualizerFragment.repeatButton.setVisibility(ImageButton.VISIBLE);
	}
}
