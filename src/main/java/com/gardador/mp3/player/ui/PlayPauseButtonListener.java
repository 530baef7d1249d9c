/*
 * Handles the visualizer's pause button. It stops the rotating player view if it is spinning and
 * plays the click animation. Depending on how the label compares with the play and pause strings,
 * it either starts playback and clears AppState.enabled, or pauses and sets AppState.enabled. It
 * then asks adLoader for an interstitial and refreshes both the visualizer buttons and the player
 * activity buttons.
 */
package com.gardador.mp3.player.ui;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;

import playerview.MusicPlayerView;

final class PlayPauseButtonListener implements OnClickListener {
    private VisualizerFragment fragment;

    PlayPauseButtonListener(VisualizerFragment visualizerFragment) {

        this.fragment = visualizerFragment;
    }

    public final void onClick(View view) {

        if (MusicPlayerView.rotating) {
            MusicPlayerView.stop();
        }
        view.startAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.image_click));
        String button = this.fragment.getActivity().getResources().getString(R.string.pause);

        if (button.equalsIgnoreCase(this.fragment.getActivity().getResources().getString(R.string.play))) {
            // AppState.enabled is false while playing and true while paused.
            // updateButtonVisibility reads it to choose which of play or pause to show.
            AppState.enabled = false;
            Log.e("try", "false");

            SongService.mediaPlayer.start();
        } else if (button.equalsIgnoreCase(this.fragment.getActivity().getResources().getString(R.string.pause))) {
            AppState.enabled = true;
            Log.e("try", "true");

            // A null mediaPlayer is skipped so pausing never throws here.
            if (SongService.mediaPlayer != null) {
                SongService.mediaPlayer.pause();
            }
        }
        this.fragment.adLoader.showInterstitial();
        VisualizerFragment.updateButtonVisibility();
        AudioPlayerActivity.updateButtons();

    }
}
