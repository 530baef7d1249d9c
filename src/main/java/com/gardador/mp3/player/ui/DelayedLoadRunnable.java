/*
 * Waits out a one second delay and then starts a LoadAlbumsTask before it builds the grid views
 * for the same fragment.
 */
package com.gardador.mp3.player.ui;

final class DelayedLoadRunnable implements Runnable {
    private GenreFragment fragment;

    @Override
    public final void run() {
        this.fragment.new LoadAlbumsTask().execute(new Void[0]);
        this.fragment.setupViews();
    }

    DelayedLoadRunnable(GenreFragment fragment) {
        this.fragment = fragment;
    }
}
