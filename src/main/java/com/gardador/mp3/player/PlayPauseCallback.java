/*
 * Toggles playback on the service's shared static media player when a message carries the text of
 * the play or pause string resource. Play clears AppState.enabled, starts the player view, reports
 * the playing state to the remote control client when remote control is enabled, and starts the
 * media player; pause does the reverse. Afterwards it refreshes the notification and the tab and
 * activity controls.
 */
package com.gardador.mp3.player;

import android.media.RemoteControlClient;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.ui.MainTabFragment;
import com.gardador.mp3.player.ui.PlayerFragment;

import playerview.MusicPlayerView;

final class PlayPauseCallback implements Handler.Callback {
    PlayPauseCallback(SongService service)
    {
        this.service = service;
    }
    private SongService service;
    public final boolean handleMessage(Message msg) {
        Log.e("sgdgdfgdfbg", String.valueOf(msg.obj));
        // msg.obj must be a String; if it is null, the equalsIgnoreCase call throws once a media
        // player exists.
        String action = (String)msg.obj;
        if (SongService.mediaPlayer != null) {
            if (action.equalsIgnoreCase(service.getResources().getString(R.string.play))) {
                AppState.enabled = false;
                PlayerFragment.playerView.start();
                if (SongService.remoteControlEnabled)
                    SongService.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
                SongService.mediaPlayer.start();
            } else if (action.equalsIgnoreCase(service.getResources().getString(R.string.pause))) {
                AppState.enabled = true;
                MusicPlayerView.stop();
                if (SongService.remoteControlEnabled)
                    SongService.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
                SongService.mediaPlayer.pause();
            }
            // Runs for any action, even one matching neither string, as long as a media player
            // exists.
            service.updateNotification();
            // Exceptions from the UI refreshes are only logged, so the playback and notification
            // changes already made stay in effect.
            try {
                MainTabFragment.updatePlayState();
                AudioPlayerActivity.updateButtons();
            } catch (Exception e) {
                Log.e("sgdgdfgdfbg", String.valueOf(e));
            }
            Log.d("TAG", "TAG Pressed: " + action);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
