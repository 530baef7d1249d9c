package com.gardador.mp3.player.Activity;

import com.gardador.mp3.player.Object.PlaybackControl;
import com.gardador.mp3.player.Object.SongActions;

/**
 * After deletion, moves playback on so the deleted file is not the current track.
 */
final class DeleteSongCallback implements SongActions.Callback {
	DeleteSongCallback(PopupMenuItemClickListener callbackListener) {
	}

	@Override
	public final void invoke() {
		PlaybackControl.nextTrack(AudioPlayerActivity.appContext);
	}
}
