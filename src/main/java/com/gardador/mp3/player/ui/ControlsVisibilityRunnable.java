/*
 * Toggles the visualizer's overlay controls. When controlsVisible is true, it clears the flag and
 * hides the fullscreen, previous and alternate-next buttons; otherwise it shows those three
 * buttons. All the state it touches is static on VisualizerFragment, so the constructor argument
 * is not stored.
 */
package com.gardador.mp3.player.ui;

import android.view.View;
import android.widget.ImageButton;

final class ControlsVisibilityRunnable implements Runnable {

    ControlsVisibilityRunnable(VisualizerFragment visualizerFragment) {

    }

    public final void run() {
        if (VisualizerFragment.controlsVisible) {
            VisualizerFragment.controlsVisible = false;
            VisualizerFragment.fullScreenButton.setVisibility(ImageButton.GONE);
            VisualizerFragment.previousButton.setVisibility(ImageButton.GONE);
            VisualizerFragment.nextAltButton.setVisibility(ImageButton.GONE);

            // In both branches the play layout follows listVisible alone: it is shown while
            // listVisible is true and hidden otherwise.
            if (VisualizerFragment.listVisible) {
                VisualizerFragment.playLayout.setVisibility(View.VISIBLE);
            } else {
                VisualizerFragment.playLayout.setVisibility(View.GONE);
            }
        } else {

            VisualizerFragment.fullScreenButton.setVisibility(ImageButton.VISIBLE);
            VisualizerFragment.previousButton.setVisibility(ImageButton.VISIBLE);
            VisualizerFragment.nextAltButton.setVisibility(ImageButton.VISIBLE);

            if (VisualizerFragment.listVisible) {
                VisualizerFragment.playLayout.setVisibility(View.VISIBLE);

            } else {
                VisualizerFragment.playLayout.setVisibility(View.GONE);
            }
        }
    }
}
