package com.gardador.mp3.player.ui;

import android.support.b.a.e;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.PlaybackControl;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

/**
 * Attached to btnBack: it moves to the previous track and saves position, list type and album.
 */
final class TrackSelectClickListener implements OnClickListener {
    private VisualizerFragment fragment;

    TrackSelectClickListener(VisualizerFragment visualizerFragment) {
        this.fragment = visualizerFragment;
    }

    public final void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this.fragment.i(), R.anim.image_click));
        PlaybackControl.previousTrack(fragment.i());

        // currentIndex must already point at the new track, because the album is read from items
        // at that index.
        e.b(this.fragment.i(), "position", AppState.currentIndex);
        e.a(this.fragment.i(), "type", flexibleactivity.listType);
        e.a(this.fragment.i(), "id", AppState.items.get(AppState.currentIndex).album);

        // The bar is reset and the max is taken from the new track's duration.
        VisualizerFragment.progressBar.setProgress(0);
        VisualizerFragment.progressBar.setMax(SongService.Player.getDuration());
        new Thread().start();


    }
}
