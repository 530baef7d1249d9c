/*
 * On click, draws a new randomNumber and posts controlsUpdater on delayHandler for two seconds
 * later. It then replaces the R.id.frame fragment with an AlbumArtFragment for values 2 to 8, or a
 * WaveformFragment for 0 and 1.
 */
package com.gardador.mp3.player.ui;

import android.util.Log;
import android.view.View;

import com.gardador.mp3.player.R;

final class ShuffleFragmentClickListener implements View.OnClickListener{
	private VisualizerFragment owner;
	
	ShuffleFragmentClickListener(VisualizerFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		{
			VisualizerFragment.randomNumber = VisualizerFragment.random.nextInt(9);
			// Each click posts its own delayed run; the touch listeners' removeCallbacks cancels
			// all pending runs at once.
			VisualizerFragment.delayHandler.postDelayed(VisualizerFragment.controlsUpdater, 2000);
			// For values 2 to 8, selectedIndex becomes 1. For values 0 and 1 it becomes 0.
			if(VisualizerFragment.randomNumber>1)
			{
				VisualizerFragment.selectedIndex=1;
				Log.e("count........1",String.valueOf(VisualizerFragment.randomNumber));
			VisualizerFragment.currentFragment = new AlbumArtFragment();
			}
			else if(VisualizerFragment.randomNumber<=1)
			
			{
				
				VisualizerFragment.selectedIndex=0;
				// nextInt(9) never returns a negative value, so this check always passes.
				if(VisualizerFragment.randomNumber>=0)
				{
					Log.e("count........",String.valueOf(VisualizerFragment.randomNumber));
				VisualizerFragment.currentFragment = new WaveformFragment();
				
				}
				
			}
				
			
			if (VisualizerFragment.currentFragment != null) {
				owner.getFragmentManager().beginTransaction().replace(R.id.frame, VisualizerFragment.currentFragment).commit();

				Log.e("Fragment", "fragment");
			} else {
				Log.e("AllSong_Fragment",
						"Error in creating fragment");
		
			}
			
		}
	}
}
