/*
 * Runs after a song row's delete confirmation, which SongRowMenuItemListener registers. If the
 * deleted row's position equals AppState.currentIndex, it moves playback on: in shuffle mode it
 * first draws a different random index, and then PlaybackControl.nextTrack advances from the
 * current index.
 */
package com.gardador.mp3.player.adapter;

import android.util.Log;

import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.PlaybackControl;
import com.gardador.mp3.player.Object.SongActions;

final class DeleteSongCallback implements SongActions.Callback {
    private SongRowMenuItemListener parent;

    DeleteSongCallback(SongRowMenuItemListener songRowMenuItemListener) {
        this.parent = songRowMenuItemListener;
    }

    @Override
    public final void invoke() {
        // Compares the adapter position with the playing index, so it only matches when the shown
        // list lines up with AppState.items.
        if (AppState.currentIndex == parent.parent.position) {
            Log.e("position========", String.valueOf(parent.parent.position)+"++++++++"+parent.parent.parent.songs.size());
            if (SongService.shuffle) {
                Log.e("shuffleSong", String.valueOf(SongService.shuffle));
                int nextIndex = AppState.currentIndex;
                // Needs at least two items in AppState.items to pick another index.
                while (nextIndex == AppState.currentIndex && AppState.items.size() > 1) {
                    // For example, with 5 items and current index 2, it draws from 0 to 4 until
                    // the result is not 2, say 4.
                    nextIndex = SongService.random.nextInt(AppState.items.size());
                }
                AppState.currentIndex = nextIndex;
            }
            // Takes its context from the SongListAdapter that owns the row.
            PlaybackControl.nextTrack(parent.parent.parent.context);
        }

    }
}
