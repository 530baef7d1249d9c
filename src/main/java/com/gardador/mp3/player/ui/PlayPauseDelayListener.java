/*
 * Handles the visualizer's play button. It starts the rotating player view if it is idle, plays
 * the click animation and starts SongService if it is not running. The play branch clears
 * AppState.enabled and starts mediaPlayer one second later through DelayedStartRunnable. The pause
 * branch sets AppState.enabled and pauses at once. It then asks adLoader for an interstitial and
 * refreshes the visualizer and activity buttons.
 */
package com.gardador.mp3.player.ui;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;

import playerview.MusicPlayerView;

final class PlayPauseDelayListener implements OnClickListener {
    private VisualizerFragment fragment;

    PlayPauseDelayListener(VisualizerFragment visualizerFragment) {
        this.fragment = visualizerFragment;
    }

    public final void onClick(View view) {
        boolean serviceRunning;


        // A NullPointerException from the player view is ignored, so the click still goes on to
        // the playback steps.
        try {
            if (!MusicPlayerView.rotating) {
                MusicPlayerView.start();
            }
        } catch (NullPointerException e) {
        }

        view.startAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.image_click));
        String button = this.fragment.getActivity().getResources().getString(R.string.play);

        serviceRunning = MediaLibrary.isServiceRunning(SongService.class.getName(), this.fragment.getActivity());

        if (button.equalsIgnoreCase(this.fragment.getActivity().getResources().getString(R.string.play))) {
            AppState.enabled = false;
            Log.e("try", "false");


            if (serviceRunning == false) {


                // This intent carries no "Array" extra, unlike the ones sent by the main tab
                // listeners.
                Intent intent = new Intent(this.fragment.getActivity(), SongService.class);

                fragment.getActivity().startService(intent);
            }

            // The start is deferred 1 s so a newly started service has time to create mediaPlayer.
            new Handler().postDelayed(new DelayedStartRunnable(this), 1000);


        } else if (button.equalsIgnoreCase(this.fragment.getActivity().getResources().getString(R.string.pause))) {
            AppState.enabled = true;
            Log.e("try", "true");

            if (serviceRunning == false) {


                Intent intent = new Intent(this.fragment.getActivity(), SongService.class);
                fragment.getActivity().startService(intent);
            }

            // This call is not null-checked, so a missing mediaPlayer would throw here.
            SongService.mediaPlayer.pause();

        }
        // These calls run after either branch, so the refreshed buttons see the new
        // AppState.enabled. In the play branch, mediaPlayer has not started yet at this point.
        this.fragment.adLoader.showInterstitial();

        VisualizerFragment.updateButtonVisibility();

        AudioPlayerActivity.updateButtons();

    }
}
