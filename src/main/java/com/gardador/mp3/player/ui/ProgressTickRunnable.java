/*
 * Run every 200 ms by the fragment's scheduler. It sends an empty message to messageHandler, so
 * the handling runs on the thread that created that handler.
 */
package com.gardador.mp3.player.ui;

final class ProgressTickRunnable implements Runnable {

    private VisualizerFragment fragment;

    ProgressTickRunnable(VisualizerFragment visualizerFragment) {
        this.fragment = visualizerFragment;
    }

    public final void run() {

        this.fragment.messageHandler.sendMessage(this.fragment.messageHandler.obtainMessage());
    }

}
