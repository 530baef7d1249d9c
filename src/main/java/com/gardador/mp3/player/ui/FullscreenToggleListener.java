/*
 * Toggles full-screen mode for the player on click. If the activity's upper layout is shown, it
 * sets the full-screen window flags and hides the upper and play layouts along with the
 * visualizer's buttons. Otherwise it restores the flags and both activity layouts. For
 * randomNumber 0 or 1 it first rebuilds the waveform pager.
 */
package com.gardador.mp3.player.ui;

import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.Object.ViewPagerAdapter;
import com.gardador.mp3.player.Object.WaveformView;

final class FullscreenToggleListener implements View.OnClickListener{
	private VisualizerFragment owner;
	
	FullscreenToggleListener(VisualizerFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// A NullPointerException anywhere in the toggle, such as an unset
		// WaveformFragment.viewPager, is caught and ignored, and any changes already made are
		// kept.
		try
		{
       	    Log.e("fbdfjumjn ",String.valueOf(VisualizerFragment.randomNumber));
       	    // Values 0 and 1 are the ones that select WaveformFragment, so its pager gets a fresh
       	    // adapter and capture restarts on the view tagged "vv_sea".
       	    if(VisualizerFragment.randomNumber<=1)
       	    {
       	    Log.e("count0hfghfgh",String.valueOf(VisualizerFragment.randomNumber));
       	    WaveformFragment.pagerAdapter = new ViewPagerAdapter(owner.getActivity());
			WaveformFragment.viewPager.setAdapter(WaveformFragment.pagerAdapter);
			WaveformFragment.startVisualizer((WaveformView) (WaveformFragment.viewPager.findViewWithTag("vv_sea")));}
      		if (AudioPlayerActivity.upperLayout.isShown())
			{
				VisualizerFragment.listVisible = true;
				// FLAG_FULLSCREEN is added and FLAG_FORCE_NOT_FULLSCREEN cleared together, and the
				// other branch reverses both, so the two are never set at once.
				owner.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				owner.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				VisualizerFragment.fullScreenButton.setVisibility(View.GONE);
				AudioPlayerActivity.upperLayout.setVisibility(View.GONE);
				AudioPlayerActivity.playLayout.setVisibility(View.GONE);
				VisualizerFragment.playLayout.setVisibility(View.GONE);
				VisualizerFragment.previousButton.setVisibility(View.GONE);
				VisualizerFragment.nextAltButton.setVisibility(View.GONE);
			} 
			else
			{
				// listVisible is cleared before the check below, so this branch always leaves the
				// play layout hidden.
				VisualizerFragment.listVisible = false;
				owner.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
				owner.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				VisualizerFragment.fullScreenButton.setVisibility(View.VISIBLE);
				if(VisualizerFragment.listVisible)
					VisualizerFragment.playLayout.setVisibility(View.VISIBLE);
				else
					VisualizerFragment.playLayout.setVisibility(View.GONE);
				AudioPlayerActivity.upperLayout.setVisibility(View.VISIBLE);
				AudioPlayerActivity.playLayout.setVisibility(View.VISIBLE);
			
			}}
		catch(NullPointerException e)
		{
			
		}
	}
}
