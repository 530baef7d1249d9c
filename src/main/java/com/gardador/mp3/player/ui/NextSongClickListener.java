package com.gardador.mp3.player.ui;

import android.support.b.a.e;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.PlaybackControl;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

/**
 * Next handler. With shuffle on, it picks a random index first and then advances.
 */
final class NextSongClickListener implements OnClickListener {

    private VisualizerFragment fragment;

    NextSongClickListener(VisualizerFragment visualizerFragment) {
        this.fragment = visualizerFragment;
    }

    public final void onClick(View view) {

        try {

            view.startAnimation(AnimationUtils.loadAnimation(this.fragment.i(), R.anim.image_click));

            if (SongService.shuffleEnabled) {
                int shuffleIndex;
                Log.e("shuffleSong", String.valueOf(SongService.shuffleEnabled));
                // pick a different random index; a list with fewer than two songs has no other index
                for (shuffleIndex = AppState.currentIndex; shuffleIndex == AppState.currentIndex && AppState.items.size() > 1; shuffleIndex = SongService.shuffleRandom.nextInt(
                        AppState.items.size())) {

                }

                // nextTrack runs after this, so it starts from the shuffled index.
                AppState.currentIndex = shuffleIndex;
            }


            PlaybackControl.nextTrack(fragment.i());

            // position, type and album are saved for the new current track.
            e.b(this.fragment.i(), "position", AppState.currentIndex);
            e.a(this.fragment.i(), "type", flexibleactivity.listType);
            e.a(this.fragment.i(), "id", AppState.items.get(AppState.currentIndex).album);

            VisualizerFragment.progressBar.setProgress(0);
            VisualizerFragment.progressBar.setMax(SongService.Player.getDuration());
            new Thread().start();

        } catch (NullPointerException e) {
        }

    }
}
