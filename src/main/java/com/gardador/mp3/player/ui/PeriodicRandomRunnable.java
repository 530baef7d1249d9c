/*
 * Draws a new number from 0 to 8, swaps the visualizer's child fragment through showFragment, and
 * posts itself again on swapHandler 15 s later.
 */
package com.gardador.mp3.player.ui;

final class PeriodicRandomRunnable implements Runnable {
    private VisualizerFragment fragment;

    PeriodicRandomRunnable(VisualizerFragment visualizerFragment) {
        this.fragment = visualizerFragment;
    }

    public final void run() {

        VisualizerFragment.randomNumber = VisualizerFragment.random.nextInt(9);

        this.fragment.showFragment();

        VisualizerFragment.swapHandler.postDelayed(this, 15000);
    }
}
