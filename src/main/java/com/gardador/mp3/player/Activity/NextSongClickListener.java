/*
 * Does nothing while AppState.ready is set. Otherwise, after an optional shuffle draw, it asks the
 * playback control to advance, saves the index and list type, resets the progress bar to the new
 * track's length and starts the activity's runnable on a new thread; any exception silently ends
 * the remaining steps.
 */
package com.gardador.mp3.player.Activity;

import com.gardador.mp3.player.PreferenceHelper;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.Object.PlaybackControl;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

 /**
  * Click handler for the next-song button: moves to the next track.
  */
 final class NextSongClickListener implements OnClickListener{
	private AudioPlayerActivity activity;

	NextSongClickListener( AudioPlayerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.showInterstitial(PreferenceHelper.getString(activity.getApplicationContext(), "purchase_item"));
		v.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.image_click));
		try {
			if (!AppState.ready)
			{
				if (SongService.shuffle == true) {
					Log.e("shuffleSong", String.valueOf(SongService.shuffle));
					// pick a random index other than the current one
					if (AppState.items.size() > 1) {
						int index;
						// The index starts equal to the current one, so at least one draw happens:
						// with size 3 and current 1, draws of 1 repeat until 0 or 2 comes up, and
						// the size check keeps one-item lists out of an endless loop.
						for (index = AppState.currentIndex; index == AppState.currentIndex; index = SongService.random.nextInt(AppState.items.size())) {}
						AppState.currentIndex = index;
					}
				}
				PlaybackControl.nextTrack(activity.getApplicationContext());
				// This is written after nextTrack, so the saved position is whatever index that
				// call left.
				PreferenceHelper.putInt(activity.getApplicationContext(), "position", AppState.currentIndex);
				PreferenceHelper.putInt(activity.getApplicationContext(), "type", flexibleactivity.listType);
				AudioPlayerActivity.progressBar.setProgress(0);
				AudioPlayerActivity.durationText.setText(MediaLibrary.formatDuration(SongService.mediaPlayer.getDuration()));
				AudioPlayerActivity.progressBar.setMax(SongService.mediaPlayer.getDuration());
				new Thread(activity).start();
			}
		} catch (Exception e3) {
			/* ignore */
		}
	}
}
