/*
 * Plays the song at AppState.currentIndex whenever its handler receives a message, ignoring the
 * message contents, then resets the player activity's progress bar to the new track's duration.
 */
package com.gardador.mp3.player;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.ui.SongListFragment;

final class PlaybackStartCallback implements Handler.Callback {

    private SongService service;
    PlaybackStartCallback(SongService service)
    {
        this.service = service;

    }
    public final boolean handleMessage(Message msg) {
        // currentIndex must be a valid index into AppState.items, or this get throws outside the
        // try.
        MediaItem mediaitem = AppState.items.get(AppState.currentIndex);
        String currentItemPath = mediaitem.path;
        Log.e("songpath", currentItemPath + "   " + mediaitem);
        service.updateNotification();
        // Any exception here is swallowed, so if playSong or a UI refresh fails, the progress bar
        // steps after it are skipped.
        try {
            service.playSong(currentItemPath, mediaitem);

            SongListFragment.refreshPlayer();

            AudioPlayerActivity.refreshPlayback();
            AudioPlayerActivity.progressBar.setProgress(0);
            AudioPlayerActivity.progressBar.setMax(SongService.mediaPlayer.getDuration());
            SongService.mediaPlayer.getDuration();
            SongService.mediaPlayer.getCurrentPosition();
        } catch (Exception e) {
        }
        return false;
    }
}
