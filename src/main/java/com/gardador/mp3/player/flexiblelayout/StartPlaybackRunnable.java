package com.gardador.mp3.player.flexiblelayout;

import com.gardador.mp3.player.SongService;

/**
 * Resumes the running player 500 ms after a play click on the song list screen, then shows the
 * pause button.
 */
final class StartPlaybackRunnable implements Runnable {
    /**
     * The listener argument is not kept.
     */
    StartPlaybackRunnable(PlayPauseClickListener playPauseClickListener) {

    }

    @Override
    public final void run() {
        // There is no null check here, so the service's player must already exist when this runs.
        SongService.mediaPlayer.start();
        // Static, so it acts on the views of the most recently created list screen.
        flexibleactivity.updatePlayPauseButtons();
    }
}
