/*
 * Does nothing at all while AppState.ready is set. Otherwise it copies a non-empty
 * SongListHolder.songs into AppState.playlistNames, counts the tap on the activity and makes the
 * interstitial call, then follows the same shuffle, step, save and progress-reset sequence as the
 * next button, using previousTrack.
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
import com.gardador.mp3.player.Object.SongListHolder;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;
import com.gardador.mp3.player.ui.SongListFragment;

/**
 * Click handler for the previous-song button: moves to the previous track.
 */
final class PreviousSongClickListener implements OnClickListener{
	private AudioPlayerActivity activity;
	PreviousSongClickListener(AudioPlayerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v)
	{
		Log.d("TAG", "onClick: songsize  " + AppState.items.size() + "    " + SongListHolder.songs.size() );
		
		if (!AppState.ready) {
			
			// Any exception from this copy, including from the logged search-result size, is
			// dropped so the tap still proceeds.
			try {
				if (SongListHolder.songs.size() != 0){
					Log.d("TAG", "getViews: size  " + SongListFragment.searchResults.size());
					AppState.playlistNames = SongListHolder.songs;
				}
			} catch (Exception ex) {}
			
			activity.counter = activity.counter+1;
			
			
			
			activity.showInterstitial(PreferenceHelper.getString(activity.getApplicationContext(), "purchase_item"));
			// Only null and index exceptions are caught here; other exception types leave onClick.
			try
			{
				v.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.image_click));
				if (SongService.shuffle == true) {
					Log.e("shuffleSong", String.valueOf(SongService.shuffle));
					// pick a random index other than the current one
					if (AppState.items.size() > 1) {
						int index;
						// This is the same retry draw as the next button: it needs at least two
						// items, or it would never find a different index.
						for (index = AppState.currentIndex; index == AppState.currentIndex; index = SongService.random.nextInt(AppState.items.size())) {}
						AppState.currentIndex = index;
					}
				}
				PlaybackControl.previousTrack(activity.getApplicationContext());
				// This is written after previousTrack, so the saved position is the index that
				// call left.
				PreferenceHelper.putInt(activity.getApplicationContext(), "position", AppState.currentIndex);
				PreferenceHelper.putInt(activity.getApplicationContext(), "type", flexibleactivity.listType);
				AudioPlayerActivity.progressBar.setProgress(0);
				AudioPlayerActivity.durationText.setText(MediaLibrary.formatDuration(SongService.mediaPlayer.getDuration()));
				AudioPlayerActivity.progressBar.setMax(SongService.mediaPlayer.getDuration());
				new Thread(activity).start();
			} catch (NullPointerException | IndexOutOfBoundsException ex) {/*ignore*/}
		}
		
	}
}
