/*
 * Sends an empty message to the activity's handler, so the update runs in that handler's
 * handleMessage rather than on the caller's thread.
 */
package com.gardador.mp3.player.Activity;

final class ProgressUpdateRunnable implements Runnable {
	private AudioPlayerActivity activity;

	ProgressUpdateRunnable( AudioPlayerActivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.handler.sendMessage(activity.handler.obtainMessage());
	}
}
