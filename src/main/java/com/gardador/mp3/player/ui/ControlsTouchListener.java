/*
 * On each press, toggles the visualizer controls through VisualizerFragment's static fields.
 * Visible controls are hidden and the flag is cleared; hidden controls are shown and the flag is
 * set.
 */
package com.gardador.mp3.player.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class ControlsTouchListener implements View.OnTouchListener{
	ControlsTouchListener(VisualizerFragment owner) {}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		Log.e("onTouch","ontouch");

		if (event.getAction() == MotionEvent.ACTION_DOWN) 
		{
			if (VisualizerFragment.controlsVisible) 
			{
				VisualizerFragment.fullScreenButton.setVisibility(View.GONE);
				VisualizerFragment.nextAltButton.setVisibility(View.GONE);
				VisualizerFragment.previousButton.setVisibility(View.GONE);
				VisualizerFragment.playLayout.setVisibility(View.GONE);
				VisualizerFragment.controlsVisible = false;
			} 
			else 
			{
				VisualizerFragment.controlsVisible = true;
				VisualizerFragment.fullScreenButton.setVisibility(View.VISIBLE);
				VisualizerFragment.nextAltButton.setVisibility(View.VISIBLE);
				VisualizerFragment.previousButton.setVisibility(View.VISIBLE);
				// When the controls reappear, the play layout follows listVisible and stays hidden
				// if it is false.
				if(VisualizerFragment.listVisible)
					VisualizerFragment.playLayout.setVisibility(View.VISIBLE);
				else
					VisualizerFragment.playLayout.setVisibility(View.GONE);
			
			}
			
						// Every press cancels any pending controlsUpdater run on delayHandler.
						VisualizerFragment.delayHandler.removeCallbacks(VisualizerFragment.controlsUpdater);
				
		}
		// Returning true consumes all touch events on the view.
		return true;
	}
}
