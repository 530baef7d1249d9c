/*
 * Handles the player's play/pause tap. It stops the player view if it is rotating, then compares a
 * string loaded from the pause resource with the play and pause resources: the play branch clears
 * AppState.enabled, marks the remote control playing and starts the media player, while the pause
 * branch sets the flag, marks it paused and pauses any existing player.
 */
package com.gardador.mp3.player.Activity;

import android.media.RemoteControlClient;
import com.gardador.mp3.player.PreferenceHelper;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.Object.AppState;

import playerview.MusicPlayerView;

final class PlayPauseClickListener implements OnClickListener {
	private AudioPlayerActivity activity;

	PlayPauseClickListener(AudioPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.showInterstitial(PreferenceHelper.getString(activity.getApplicationContext(), "purchase_item"));
		if (MusicPlayerView.rotating) {
			MusicPlayerView.stop();
		}
		String state = activity.getApplicationContext().getResources().getString(R.string.pause);
		if (state.equalsIgnoreCase(activity.getApplicationContext().getResources().getString(R.string.play))) {
			AppState.enabled = false;
			Log.e("try", "false");
			try {
				if (SongService.remoteControlEnabled) {
					// Failures to update the remote control are ignored.
					SongService.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
				}
			} catch (Exception ex) {/* ignore */}
			SongService.mediaPlayer.start();
		} else if (state.equalsIgnoreCase(activity.getApplicationContext().getResources().getString(R.string.pause))) {
			AppState.enabled = true;
			Log.e("try", "true");
			try {
				if (SongService.remoteControlEnabled) {
					SongService.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
				}
			} catch (Exception ex) {/* ignore */
			}
			if (SongService.mediaPlayer != null) {
				SongService.mediaPlayer.pause();
			}
		}
		// Runs after either branch, and also when the string matches neither resource.
		activity.adLoader.showInterstitial();
		AudioPlayerActivity.updateButtons();
	}
}
