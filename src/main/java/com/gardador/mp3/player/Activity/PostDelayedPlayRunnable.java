package com.gardador.mp3.player.Activity;

/**
 * Delayed step after service start; the listener argument is not kept.
 */
final class PostDelayedPlayRunnable implements Runnable {
	
	
	PostDelayedPlayRunnable(StartPlaybackClickListener startplaybackcontroller) {
		
	}
	
@Override
public final void run() {
	
	AudioPlayerActivity.updateButtons();
}
		  
}
