/*
 * On click, draws a new value into VisualizerFragment.randomNumber. It then replaces the fragment
 * in the R.id.frame container with a WaveformFragment or an AlbumArtFragment. The new fragment
 * reads randomNumber again when it builds its view.
 */
package com.gardador.mp3.player.ui;

import android.util.Log;
import android.view.View;

import com.gardador.mp3.player.R;

final class RandomFragmentClickListener implements View.OnClickListener{
	private VisualizerFragment owner;
	
	RandomFragmentClickListener(VisualizerFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// Logs the previous draw, before it is replaced.
		Log.e("count",String.valueOf(VisualizerFragment.randomNumber));
		// nextInt(9) yields 0 to 8. Values 0 and 1 select WaveformFragment and 2 to 8 select
		// AlbumArtFragment, so the last else branch never runs.
		VisualizerFragment.randomNumber = VisualizerFragment.random.nextInt(9);
		if(VisualizerFragment.randomNumber<=1)
		{
			VisualizerFragment.currentFragment = new WaveformFragment();
			
		}
		else if(VisualizerFragment.randomNumber>1 )
		if(VisualizerFragment.randomNumber<9)
			{
			Log.e("count?>>", String.valueOf(VisualizerFragment.randomNumber));
			
			VisualizerFragment.currentFragment = new AlbumArtFragment();
			}
			
		else
		{
			VisualizerFragment.currentFragment = new WaveformFragment();
			
			
		}
	
		// commit() only schedules the replace, so the new fragment builds its view, and acts on
		// randomNumber, later.
		if (VisualizerFragment.currentFragment != null) {
			owner.getFragmentManager().beginTransaction().replace(R.id.frame, VisualizerFragment.currentFragment).commit();

			Log.e("Fragment", "fragment");
		} else {
			Log.e("AllSong_Fragment",
					"Error in creating fragment");
		}
	}
}
