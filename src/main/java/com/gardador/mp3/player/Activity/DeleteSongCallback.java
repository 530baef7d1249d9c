package com.gardador.mp3.player.Activity;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.PlaybackControl;
import com.gardador.mp3.player.Object.SongActions;

/**
 * After deletion, moves playback on so the deleted file is not the current track, unless the delete
 * has already moved it on (the index then differs from the deleted one).
 */
final class DeleteSongCallback implements SongActions.Callback {
	private int position;
	DeleteSongCallback(PopupMenuItemClickListener callbackListener) {
		this.position = AppState.currentIndex;
	}

	@Override
	public final void invoke() {
		if (AppState.currentIndex == position) {
			PlaybackControl.nextTrack(AudioPlayerActivity.appContext);
		}
	}
}
