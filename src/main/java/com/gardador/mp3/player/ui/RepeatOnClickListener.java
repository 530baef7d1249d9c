/*
 * Bound to the plain repeat button. It animates the click, toggles SongService's repeat mode,
 * refreshes the player activity buttons and shows the filled repeat icon in its place.
 */
package com.gardador.mp3.player.ui;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;

final class RepeatOnClickListener implements OnClickListener {
    private VisualizerFragment fragment;

    RepeatOnClickListener(VisualizerFragment visualizerFragment) {
        this.fragment = visualizerFragment;
    }

    public final void onClick(View view) {

        view.startAnimation(AnimationUtils.loadAnimation(this.fragment.getActivity(), R.anim.image_click));

        Log.e("repeat", "repeat");

        SongService.toggleRepeat();

        AudioPlayerActivity.updateButtons();

        // The filled icon replaces the plain one directly, without reading SongService.repeat
        // after the toggle.
        VisualizerFragment.repeatFillButton.setVisibility(ImageButton.VISIBLE);
        VisualizerFragment.repeatButton.setVisibility(ImageButton.GONE);
    }
}
