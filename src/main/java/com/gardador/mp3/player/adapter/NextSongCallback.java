package com.gardador.mp3.player.adapter;

import android.util.Log;

import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.PlaybackControl;
import com.gardador.mp3.player.Object.SongActions;

/**
 * Runs after a delete confirmed from SongMenuListener and only acts when the deleted row is the
 * current track.
 */
final class NextSongCallback implements SongActions.Callback {
    private SongMenuListener parent;

    NextSongCallback(SongMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public final void invoke() {
        if (AppState.currentIndex == parent.host.position) {
            Log.e("hgjkjfgkjfgngkjgnkj", "kcxkjzxnvc");
            if (SongService.shuffle) {
                Log.e("shuffleSong", String.valueOf(SongService.shuffle));
                int nextIndex = AppState.currentIndex;

                // Draws until the index differs from the current one; a single item has no other
                // index to pick.
                while (nextIndex == AppState.currentIndex && AppState.items.size() > 1) {
                    nextIndex = SongService.random.nextInt(AppState.items.size());
                }
                AppState.currentIndex = nextIndex;
            }
            // Called in both modes, as DeleteSongCallback does, so the next track starts with
            // shuffle too.
            PlaybackControl.nextTrack(parent.host.owner.activity);
        }

    }
}
