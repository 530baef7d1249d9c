/*
 * Records any media player error by setting the service's playbackError flag, which
 * SongCompletionListener reads and clears.
 */
package com.gardador.mp3.player;

import android.media.MediaPlayer;
import android.util.Log;

final class SongServiceErrorListener implements MediaPlayer.OnErrorListener {

    private SongService service;
    SongServiceErrorListener(SongService service) {
        this.service = service;
    }
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("mediaplayererroe", "fcdsfvss");
        this.service.playbackError = true;
        // Returning true marks the error handled, so MediaPlayer does not call its completion
        // listener for it.
        return true;
    }
}
