/*
 * Runs the player screen's static button refresh when a delayed post fires.
 */
package com.gardador.mp3.player.Activity;

final class DelayedUpdateButtonsRunnable implements Runnable {
	
	
	DelayedUpdateButtonsRunnable(StartPlaybackClickListener listener) {
		
	}
	
@Override
public final void run() {
	
	AudioPlayerActivity.updateButtons();
}
		  
}
