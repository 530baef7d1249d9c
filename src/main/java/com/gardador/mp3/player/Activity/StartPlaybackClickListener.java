/*
 * Handles the player's start tap. It starts the player view unless it is already rotating, checks
 * once whether SongService is running, then picks a branch by comparing a string from the play
 * resource with the play and pause resources. Both branches start the service with the current
 * track list when it is not running and update the remote control, and the ad loader's
 * interstitial runs after either branch.
 */
package com.gardador.mp3.player.Activity;

import android.content.Intent;
import android.media.RemoteControlClient;
import android.os.Bundle;
import android.os.Handler;
import com.gardador.mp3.player.PreferenceHelper;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaLibrary;

import playerview.MusicPlayerView;

final class StartPlaybackClickListener implements OnClickListener{
	private AudioPlayerActivity activity;
	StartPlaybackClickListener(AudioPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.showInterstitial(PreferenceHelper.getString(activity.getApplicationContext(), "purchase_item"));
		// user clicked start
		try {
			// Triggers the player view only when MusicPlayerView.rotating is false; a missing player view
			// is ignored.
			if (!MusicPlayerView.rotating) {
				MusicPlayerView.start();
			}
		} catch (NullPointerException ex) {
			/* ignore */
		}
		String state = activity.getApplicationContext().getResources().getString(R.string.play);
		// The check is made once, before either branch, so both branches act on the same answer
		// even after startService is called.
		boolean serviceRunning = MediaLibrary.isServiceRunning(SongService.class.getName(), activity);
		if (state.equalsIgnoreCase(activity.getApplicationContext().getResources().getString(R.string.play))) {
			AppState.enabled = false;
			Log.e("try", "false");
			// service not running - create service
			if (!serviceRunning) {
				Intent intent = new Intent(activity, SongService.class);
				Bundle bundle = new Bundle();
				// Passes the whole current track list to the service under the key "Array".
				bundle.putSerializable("Array", AppState.items);
				intent.putExtras(bundle);
				activity.startService(intent);
				Log.e("proigressbarvalue1232", String.valueOf(AudioPlayerActivity.progressBar.getProgress()));
				AudioPlayerActivity.progressBar.setProgress(0);
				// startService returns before the service runs, so the button refresh is posted
				// 500 ms later instead of being made now.
				new Handler().postDelayed( new DelayedUpdateButtonsRunnable(this)  , 500);
			} else {
				SongService.mediaPlayer.start();
				AudioPlayerActivity.progressBar.setMax(SongService.mediaPlayer.getDuration());
				Log.e("proigressbarvalue1232", String.valueOf(AudioPlayerActivity.progressBar.getProgress()));
				// The activity itself is the Runnable run on the new thread; it is started only
				// here, where the media player already exists.
				new Thread( activity).start();
				AudioPlayerActivity.updateButtons();
			}
			// This is reached after both paths, so the remote control shows playing whether the
			// service was new or already running.
			if (SongService.remoteControlEnabled) {
				SongService.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
			}
		} else if (state.equalsIgnoreCase(activity.getApplicationContext().getResources().getString(R.string.pause))) {
			AppState.enabled = true;
			Log.e("try", "true");
			if (!serviceRunning) {
				Intent intent = new Intent(activity, SongService.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("Array", AppState.items);
				intent.putExtras(bundle);
				activity.startService(intent);
			}
			if (SongService.remoteControlEnabled) {
				SongService.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
			}
			// Here the pause follows the remote-control update, and comes after any service start
			// made just above.
			SongService.mediaPlayer.pause();
		}
		activity.adLoader.showInterstitial();
	}
}
