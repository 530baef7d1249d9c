/*
 * Runs the player screen's static elapsed-time update for its activity on every message it
 * receives, whatever the message holds.
 */
package com.gardador.mp3.player.Activity;

import android.os.Handler;
import android.os.Message;

/**
 * UI Update Handler
 */
final class PlayerUpdateHandler extends Handler {
	
	private AudioPlayerActivity activity;
	
	PlayerUpdateHandler( AudioPlayerActivity activity ) {
		this.activity = activity;
	}
	
	
	@Override
	public final void handleMessage(Message msg) {
		AudioPlayerActivity.updateElapsedTime( activity );
	}
	
}
