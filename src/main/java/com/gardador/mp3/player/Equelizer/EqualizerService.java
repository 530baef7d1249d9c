/*
 * Runs a sticky started service that holds its own Equalizer for the song player's audio session,
 * created in onCreate and released in onDestroy. Creation falls back to session 0 at priority
 * 10000 when a RuntimeException is thrown, and bands 0 to 4 start at level 0. The binder it
 * returns carries no methods.
 */
package com.gardador.mp3.player.Equelizer;

import android.app.Service;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.os.Binder;
import android.os.IBinder;

import com.gardador.mp3.player.SongService;

public class EqualizerService extends Service {
    private final EqualizerBinder binder = new EqualizerBinder();
    private Equalizer equalizer;

    public EqualizerService() {
    }


    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            equalizer = new Equalizer(0, SongService.mediaPlayer.getAudioSessionId());
        } catch (RuntimeException ex) {
            equalizer = new Equalizer(10000, 0);
        }
        try {
            for (short x = 0; x < 5; x++) {
                equalizer.setBandLevel(x, (short) 0);
            }
            equalizer.setEnabled(true);
        } catch (RuntimeException ex) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        equalizer.release();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to restart the service after killing it.
        return START_STICKY;
    }


    public final class EqualizerBinder extends Binder {


    }
}
