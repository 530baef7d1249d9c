/*
 * Play/pause handler for a main tab control. It first asks the fragment for an interstitial keyed
 * by the "purchase_item" preference. It then compares the pause label with the play and pause
 * strings and either starts or pauses SongService.mediaPlayer, setting AppState.enabled to false
 * or true and updating the remote-control state where enabled. The tab UI and the player activity
 * buttons are refreshed afterwards in every case.
 */
package com.gardador.mp3.player.ui;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.media.RemoteControlClient;
import android.os.Build;
import com.gardador.mp3.player.PreferenceHelper;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;

/**
 * Like the other play/pause listener, but it assumes the service and mediaPlayer already exist.
 */
final class PlaybackToggleClickListener implements OnClickListener {
    private MainTabFragment fragment;

    PlaybackToggleClickListener(MainTabFragment mainTabFragment) {
        fragment = mainTabFragment;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public final void onClick(View view) {

        fragment.showInterstitialAd(PreferenceHelper.getString(fragment.getActivity(), "purchase_item"));

        // Resources are fetched once and reused for each string lookup.
        Resources resources = fragment.getActivity().getResources();

        String pause = resources.getString(R.string.pause);

        // A null mediaPlayer or adLoader is caught here and logged, and the UI refresh below still runs.
        try {
            if (pause.equalsIgnoreCase(resources.getString(R.string.play))) {
                AppState.enabled = false;
                Log.e("try", "false");

                // The remote-control update has its own try, so a failure there still lets
                // mediaPlayer start.
                try {
                    if (SongService.remoteControlEnabled) {
                        SongService.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
                    }
                } catch (Exception e) {

                }


                SongService.mediaPlayer.start();
            }

            else if (pause.equalsIgnoreCase(resources.getString(R.string.pause))) {
                AppState.enabled = true;
                Log.e("try", "true");

                try {
                    if (SongService.remoteControlEnabled) {
                        SongService.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
                    }
                } catch (Exception e) {

                }


                SongService.mediaPlayer.pause();
            }


            // adLoader is asked only after a branch finishes; a NullPointerException from
            // mediaPlayer skips this call.
            fragment.adLoader.showInterstitial();
        }

        catch (NullPointerException e) {
            Log.e("fsedfsdf", String.valueOf(e));
        }

        MainTabFragment.refreshPlaybackUi();
        AudioPlayerActivity.updateButtons();
    }

}
