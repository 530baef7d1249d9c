/*
 * Starts SongService.mediaPlayer when run; PlayPauseDelayListener posts it one second after a
 * click.
 */
package com.gardador.mp3.player.ui;

import com.gardador.mp3.player.SongService;

final class DelayedStartRunnable implements Runnable {
    DelayedStartRunnable(PlayPauseDelayListener playPauseDelayListener) {

    }

    public final void run() {
        SongService.mediaPlayer.start();
    }
}
