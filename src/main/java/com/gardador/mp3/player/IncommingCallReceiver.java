/*
 * Pauses the song service's player when a phone-state broadcast reports RINGING or IDLE, sets
 * AppState.enabled to mark that pause, and then asks the tab fragment, player activity and
 * flexible activity to redraw through their static methods. The service check comes first, so the
 * static mediaPlayer is only touched while SongService is running. If the state extra is missing,
 * state.equals throws and the outer NullPointerException catch ends the call quietly.
 */
package com.gardador.mp3.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.ui.MainTabFragment;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

public class IncommingCallReceiver extends BroadcastReceiver {


    /**
     * Overwritten by each RINGING or IDLE check before it is read, so it carries nothing from one
     * broadcast to the next.
     */
    private boolean serviceRunning;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

            Log.e("callerstate", state + "-------" + TelephonyManager.EXTRA_STATE_RINGING + "-----" + TelephonyManager.EXTRA_STATE_OFFHOOK + "--------" + TelephonyManager.EXTRA_STATE_IDLE);

            // RINGING and IDLE follow the same path: pause if playing, then refresh the screens.
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {

                serviceRunning = MediaLibrary.isServiceRunning(SongService.class.getName(), context);

                if (serviceRunning) {
                    if (SongService.mediaPlayer.isPlaying()) {
                        // The pause paths here and in NotificationBroadcast set this flag to true
                        // and its play paths set it to false; a later headset play/pause press
                        // reads it to choose between the two PlaybackControl toggles.
                        AppState.enabled = true;
                        SongService.mediaPlayer.pause();
                    }

                    // Any exception from the static refreshes is swallowed, so the remaining
                    // refreshes are skipped but the pause above stands.
                    try {
                        MainTabFragment.refreshTabs();
                        AudioPlayerActivity.updateButtons();
                        flexibleactivity.refreshControls();
                    } catch (Exception e) {
                    }
                }
            }
            // OFFHOOK changes nothing here.
            if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            }

            // Going idle pauses rather than resumes, so after a call the music stays paused until
            // the user starts it again.
            if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                serviceRunning = MediaLibrary.isServiceRunning(SongService.class.getName(), context);

                if (serviceRunning) {
                    if (SongService.mediaPlayer.isPlaying()) {
                        AppState.enabled = true;
                        SongService.mediaPlayer.pause();
                    }
                    try {
                        MainTabFragment.refreshTabs();
                        AudioPlayerActivity.updateButtons();
                        flexibleactivity.refreshControls();
                    } catch (Exception e) {
                    }
                }
            }
        } catch (NullPointerException e) {
        }
    }
}
