package com.gardador.mp3.player.ui;

import android.os.Handler;
import android.os.Message;

import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.SongService;

/**
 * Receives the 200 ms tick of ProgressTickRunnable on the main thread and shows the elapsed time
 * of the current song.
 */
final class VisualizerUpdateHandler extends Handler {

    VisualizerUpdateHandler(VisualizerFragment fragment) {
    }

    /**
     * The message content is never read; every message, whatever its what, only refreshes the
     * elapsed time from the player's current position.
     */
    @Override
    public final void handleMessage(Message msg) {
        // Before the view exists or while no player exists there is nothing to show.
        try {
            VisualizerFragment.elapsedText.setText(MediaLibrary.formatDuration(SongService.mediaPlayer.getCurrentPosition()));
        } catch (NullPointerException e) {
        }
    }
}
