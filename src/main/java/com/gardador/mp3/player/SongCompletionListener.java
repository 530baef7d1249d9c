/*
 * When the shared media player finishes a track, picks the next index in AppState and plays it
 * through the service. Repeat keeps the current index. Otherwise shuffle draws a different random
 * index, a recorded playback error is cleared so the same index plays again, and normal play
 * advances through PlaybackControl.nextTrackSilently. It then saves the index and list type to
 * preferences and refreshes the player screens and progress bar.
 */
package com.gardador.mp3.player;

import android.media.MediaPlayer;
import android.util.Log;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.PlaybackControl;
import com.gardador.mp3.player.ui.PlayerFragment;
import com.gardador.mp3.player.ui.SongListFragment;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

import playerview.MusicPlayerView;

final class SongCompletionListener implements MediaPlayer.OnCompletionListener {
    private SongService service;
    SongCompletionListener(SongService service) {

        this.service = service;

    }

    public final void onCompletion(MediaPlayer mp) {
        Log.d("TAG", "onCompletion: "+AppState.currentIndex);
        if (MusicPlayerView.rotating) {
            MusicPlayerView.stop();
        }
        if (!SongService.repeat) {
            if (SongService.shuffle) {
                Log.e("shuffleSong", String.valueOf(SongService.shuffle));
                // With 5 songs at index 2, the loop keeps drawing until nextInt(5) returns
                // something other than 2; with one song it never runs and the index stays.
                int newSong = AppState.currentIndex;
                // A different song can only be picked when there is more than one.
                while (newSong == AppState.currentIndex && AppState.items.size() > 1) {
                    newSong = SongService.random.nextInt(AppState.items.size());
                }
                AppState.currentIndex = newSong;
            } else if (this.service.playbackError) {
                this.service.playbackError = false;
            } else {
                PlaybackControl.nextTrackSilently(this.service.getApplicationContext());
            }
        }
        Log.e("errorhjjkj", String.valueOf(service.playbackError));
        // Guards the get below; with an empty list, nothing is played or refreshed.
        if (AppState.items.size() > 0) {
            MediaItem mediaitem = AppState.items.get(AppState.currentIndex);
            String currentItemPath = mediaitem.path;
            Log.e("songpathrgththfgh", String.valueOf(AppState.items));

            service.updateNotification();
            // An exception at any step is printed and skips the rest of this block, but the song
            // info and now-playing updates below still run.
            try {
                service.playSong(currentItemPath, mediaitem);
                SongListFragment.refreshPlayer();
                // Saved only after playSong returns, so a failing playSong leaves the previously
                // stored position and type in place.
                PreferenceHelper.putInt(service.getApplicationContext(), "position", AppState.currentIndex);
                PreferenceHelper.putInt(service.getApplicationContext(), "type", flexibleactivity.listType);
                PlayerFragment.refreshPlayback();

                AudioPlayerActivity.progressBar.setProgress(0);
                AudioPlayerActivity.progressBar.setMax(mp.getDuration());
                SongService.mediaPlayer.getDuration();
                SongService.mediaPlayer.getCurrentPosition();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AudioPlayerActivity.updateSongInfo();
            flexibleactivity.updateNowPlayingUi();
        }
    }
}
