package com.gardador.mp3.player.ui;

import com.gardador.mp3.player.PreferenceHelper;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.PlaybackControl;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

/**
 * Attached to btnBack: it moves to the previous track and saves position and list type.
 */
final class PreviousSongClickListener implements OnClickListener {
    private VisualizerFragment fragment;

    PreviousSongClickListener(VisualizerFragment visualizerFragment) {
        this.fragment = visualizerFragment;
    }

    public final void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.image_click));
        // The track change comes first, because the saved position and the bar's new max both read
        // state it updates.
        PlaybackControl.previousTrack(fragment.getActivity());

        // currentIndex must already point at the new track; the list's id stays.
        PreferenceHelper.putInt(this.fragment.getActivity(), "position", AppState.currentIndex);
        PreferenceHelper.putInt(this.fragment.getActivity(), "type", flexibleactivity.listType);

        // The bar is reset and the max is taken from the new track's duration.
        VisualizerFragment.progressBar.setProgress(0);
        VisualizerFragment.progressBar.setMax(SongService.mediaPlayer.getDuration());
        // Each click starts a new thread running the fragment; threads from earlier clicks are not
        // stopped here.
        new Thread(fragment).start();


    }
}
