/*
 * Handles the visualizer's next-track button. With shuffle on, it first moves
 * AppState.currentIndex to a different random index, then asks PlaybackControl for the next track.
 * It saves position and list type to preferences, resets the seek bar to the player's duration and
 * starts the fragment's progress loop on a new thread. A NullPointerException in any of these
 * steps ends the click without a message.
 */
package com.gardador.mp3.player.ui;

import com.gardador.mp3.player.PreferenceHelper;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.PlaybackControl;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

final class NextSongClickListener implements OnClickListener {

    private VisualizerFragment fragment;

    NextSongClickListener(VisualizerFragment visualizerFragment) {
        this.fragment = visualizerFragment;
    }

    public final void onClick(View view) {

        try {

            view.startAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.image_click));

            if (SongService.shuffle) {
                // Example: with 5 songs and current index 2, nextInt(5) is drawn until it gives
                // something other than 2. With a single song the loop never draws, and the index
                // stays.
                int shuffleIndex;
                Log.e("shuffleSong", String.valueOf(SongService.shuffle));
                // pick a different random index; a list with fewer than two songs has no other index
                for (shuffleIndex = AppState.currentIndex; shuffleIndex == AppState.currentIndex && AppState.items.size() > 1; shuffleIndex = SongService.random.nextInt(
                        AppState.items.size())) {

                }

                AppState.currentIndex = shuffleIndex;
            }


            PlaybackControl.nextTrack(fragment.getActivity());

            // position and type are saved for the new current track; the list's id stays.
            PreferenceHelper.putInt(this.fragment.getActivity(), "position", AppState.currentIndex);
            PreferenceHelper.putInt(this.fragment.getActivity(), "type", flexibleactivity.listType);

            VisualizerFragment.progressBar.setProgress(0);
            VisualizerFragment.progressBar.setMax(SongService.mediaPlayer.getDuration());
            // The fragment's run() loop moves the seek bar once a second until the track ends.
            new Thread(fragment).start();

        } catch (NullPointerException e) {
        }

    }
}
