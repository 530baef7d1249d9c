/*
 * On each press, flips the shared VisualizerFragment.controlsVisible flag and shows or hides the
 * full-screen, next and previous buttons and the play layout to match.
 */
package com.gardador.mp3.player.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class AlbumArtTouchListener implements View.OnTouchListener{
	AlbumArtTouchListener(AlbumArtFragment owner) {
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		Log.e("onTouch11","ontouch");
			
		if (event.getAction() == MotionEvent.ACTION_DOWN) 
		{
			if (VisualizerFragment.controlsVisible) 
			{
				VisualizerFragment.controlsVisible = false;
				VisualizerFragment.fullScreenButton.setVisibility(View.GONE);
				VisualizerFragment.nextAltButton.setVisibility(View.GONE);
				VisualizerFragment.previousButton.setVisibility(View.GONE);
				VisualizerFragment.playLayout.setVisibility(View.GONE);
				
			} 
			else 
			{
				VisualizerFragment.controlsVisible = true;
				VisualizerFragment.fullScreenButton.setVisibility(View.VISIBLE);
				VisualizerFragment.nextAltButton.setVisibility(View.VISIBLE);
				VisualizerFragment.previousButton.setVisibility(View.VISIBLE);
				// When the controls come back, the play layout appears only if listVisible is set;
				// otherwise it stays hidden.
				if(VisualizerFragment.listVisible)
					VisualizerFragment.playLayout.setVisibility(View.VISIBLE);
				else
					VisualizerFragment.playLayout.setVisibility(View.GONE);
			
			}
						// Any controlsUpdater run still pending on delayHandler is cancelled after
						// every press.
						VisualizerFragment.delayHandler.removeCallbacks(VisualizerFragment.controlsUpdater);
				
		}
		
		// Returning true consumes every touch event, including moves and releases that change
		// nothing.
		return true;
	}
}
