/*
 * Turns the shared media player's position into a progress report and forwards it to
 * AppState.updateHandler; the constructor keeps no reference to the service.
 */
package com.gardador.mp3.player;

import android.os.Handler;
import android.os.Message;

import com.gardador.mp3.player.Object.AppState;

final class ProgressHandler extends Handler {
    ProgressHandler(SongService songService) {

    }
    public final void handleMessage(Message msg) {
        Integer[] data;
        if (SongService.mediaPlayer != null) {
            // Whole-number percentage, e.g. 30000 ms of a 120000 ms track gives 25; a zero
            // duration throws ArithmeticException here.
            int percentage = (SongService.mediaPlayer.getCurrentPosition() * 100) / SongService.mediaPlayer.getDuration();
            data = new Integer[]{Integer.valueOf(SongService.mediaPlayer.getCurrentPosition()), Integer.valueOf(SongService.mediaPlayer.getDuration()), Integer.valueOf(percentage)};
            try {
                // Sends position, duration and percentage as message 0; any failure, such as a
                // null handler, is ignored.
                AppState.updateHandler.sendMessage(AppState.updateHandler.obtainMessage(0, data));
            } catch (Exception e) {
            }
        }
    }
}
