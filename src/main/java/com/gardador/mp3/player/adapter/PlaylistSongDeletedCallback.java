/*
 * Runs after a song is deleted from a playlist listing. If the deleted row is the playing index,
 * it moves playback on: in shuffle mode it first sets AppState.currentIndex to a random other
 * index, then it calls PlaybackControl.nextTrack with the SongAdapter's activity.
 */
package com.gardador.mp3.player.adapter;

import android.util.Log;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.PlaybackControl;
import com.gardador.mp3.player.Object.SongActions;
import com.gardador.mp3.player.SongService;

final class PlaylistSongDeletedCallback implements SongActions.Callback
{
    private SongMenuItemListener owner;

    PlaylistSongDeletedCallback(SongMenuItemListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void invoke()
    {

        // owner.owner.position is the SongAdapter row index, compared with the global playing
        // index, so both must index the same list for a match to mean the playing song.
        if (AppState.currentIndex == this.owner.owner.position)
        {
            int nextIndex = 0;
            Log.e("hgjkjfgkjfgngkjgnkj","kcxkjzxnvc");
            if (SongService.shuffle)
            {
                Log.e("shuffleSong", String.valueOf(SongService.shuffle));
                // pick a random index different from the current one, when there is another
                for (nextIndex = AppState.currentIndex; nextIndex == AppState.currentIndex && AppState.items.size() > 1; nextIndex = SongService.random.nextInt(AppState.items.size())) {}

                // Example: with 3 items and current index 1, the loop draws until it gets 0 or 2;
                // with a single item the loop exits at once and keeps index 0.
                AppState.currentIndex = nextIndex;
            }

            // Called whether or not shuffle is on; in shuffle mode the index was already replaced
            // above.
            PlaybackControl.nextTrack(this.owner.owner.owner.activity);
        }

    }
}
