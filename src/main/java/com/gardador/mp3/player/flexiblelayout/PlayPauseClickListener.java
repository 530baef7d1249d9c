/*
 * Handles both the play and the pause button of the flexible layout. It checks whether SongService
 * is running. If it is not, it starts the service with the current AppState.items. If it is, it
 * only updates the remote-control playback state. Play also schedules a delayed
 * StartPlaybackRunnable. Pause sets AppState.enabled and pauses the service's static media player
 * directly. Both paths end by refreshing the play/pause buttons and the tab UI.
 */
package com.gardador.mp3.player.flexiblelayout;

import android.content.Intent;
import android.media.RemoteControlClient;
import android.os.Bundle;
import android.os.Handler;
import com.gardador.mp3.player.PreferenceHelper;
import android.util.Log;
import android.view.View;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.ui.MainTabFragment;

/**
 * The on click listener for the play and pause button in the flexiblelayout.
 * Starts the song service if it is not running, otherwise updates its playback state.
 *
 */
final class PlayPauseClickListener implements View.OnClickListener {

    private flexibleactivity activity;

    PlayPauseClickListener(flexibleactivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        activity.showInterstitialAd(PreferenceHelper.getString(activity.getApplicationContext(), "purchase_item"));
        // The running check is done once, before either branch, and both branches use it to choose
        // between starting the service and updating the remote-control state.
        boolean isServiceRunning = MediaLibrary.isServiceRunning(SongService.class.getName(),activity);
        System.out.println("Songspath   ... " + isServiceRunning);
        // The clicked button decides: the pause button takes the pause branch, the play button
        // the play branch.
        final String mPlayPauseText = activity.getResources().getString(arg0.getId() == R.id.btnPause ? R.string.pause : R.string.play);
        Log.e("songlistdata", String.valueOf(AppState.items));

        String play = activity.getResources().getString(R.string.play);

        if (mPlayPauseText.equalsIgnoreCase(play)) {
            AppState.enabled = false;
            Log.e("songpreferposition", String.valueOf(PreferenceHelper.getInt(activity.getApplicationContext(), "position")));
            Log.e("try", "false");
            // Saved playback state is restored only when this screen has not loaded songs itself
            // (songsLoaded is 0) and AppState is not ready yet, so the queue is filled before it
            // is sent to the service.
            if (activity.songsLoaded == 0) {
                if (!AppState.ready)
                    activity.restorePlaybackState();
            }
            if (!isServiceRunning) {
                Intent intent = new Intent(activity, SongService.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Array", AppState.items);
                intent.putExtras(bundle);

                activity.startService(intent);
            } else {
                // Exceptions from the remote-control update are caught and ignored, so the click
                // still goes on to schedule playback.
                try {
                    if (SongService.remoteControlEnabled) {
                        SongService.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
                    }
                } catch (Exception e) {
                }
            }
            Handler handler = new Handler();
            // A Handler created without a looper uses the current thread's looper. The runnable
            // therefore runs on the click's thread about 500 ms later, after a just-started
            // service has had time to begin.
            handler.postDelayed(new StartPlaybackRunnable(this), 500);
        } else if (mPlayPauseText.equalsIgnoreCase(activity.getResources().getString(R.string.pause))) {
            // enabled is true on pause and false on play.
            AppState.enabled = true;
            Log.e("try", "true");
            if (!isServiceRunning) {
                Intent intent = new Intent(activity, SongService.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Array", AppState.items);
                intent.putExtras(bundle);

                activity.startService(intent);

            } else {
                try {
                    if (SongService.remoteControlEnabled) {
                        SongService.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
                    }
                } catch (Exception e) {
                }
            }
            SongService.mediaPlayer.pause();
        }
        // Runs after either branch, so the ad and the UI refresh happen on every click, play or
        // pause.
        activity.adLoader.showInterstitial();
        flexibleactivity.updatePlayPauseButtons();
        MainTabFragment.refreshUi();
    }
}
