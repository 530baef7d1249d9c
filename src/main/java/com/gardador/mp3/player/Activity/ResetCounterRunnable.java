/*
 * Sets the main screen's back-press count back to zero each time it runs.
 */
package com.gardador.mp3.player.Activity;

final class ResetCounterRunnable implements Runnable{
	private MainActivity activity;
	
	ResetCounterRunnable( MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		activity.backPressCount = 0;
	}

}
