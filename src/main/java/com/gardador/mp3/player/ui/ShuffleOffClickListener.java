/*
 * Bound to the filled shuffle button. It animates the click, toggles SongService's shuffle mode,
 * refreshes the player activity buttons and swaps back to the plain shuffle icon.
 */
package com.gardador.mp3.player.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;

final class ShuffleOffClickListener implements OnClickListener {

    private VisualizerFragment fragment;

    ShuffleOffClickListener(VisualizerFragment visualizerFragment) {

        this.fragment = visualizerFragment;
    }

    public final void onClick(View view) {


        view.startAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.image_click));

        SongService.toggleShuffle();

        AudioPlayerActivity.updateButtons();

        // The icons are set directly here rather than by reading SongService.shuffle after the
        // toggle.
        VisualizerFragment.shuffleFillButton.setVisibility(ImageButton.GONE);
        VisualizerFragment.shuffleButton.setVisibility(ImageButton.VISIBLE);
    }

}
