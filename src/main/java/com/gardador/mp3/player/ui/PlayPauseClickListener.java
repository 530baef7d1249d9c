/*
 * Play/pause handler for the main tab. It first asks the fragment to show an interstitial based on
 * the stored "purchase_item" preference, then checks whether SongService is running. The play
 * branch either starts the service after a delay or starts mediaPlayer directly, then marks the
 * remote control as playing. The pause branch starts the service if needed, marks the remote
 * control paused and pauses mediaPlayer. AppState.enabled records the choice (false for playing,
 * true for paused), and the tab and activity refreshes at the end read it.
 */
package com.gardador.mp3.player.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.RemoteControlClient;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import com.gardador.mp3.player.PreferenceHelper;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;

final class PlayPauseClickListener implements OnClickListener {

    /**
     * It is package-visible so that DelayedServiceStartRunnable can reach the fragment's activity
     * through this listener.
     */
    final MainTabFragment fragment;

    PlayPauseClickListener(MainTabFragment mainTabFragment) {

        this.fragment = mainTabFragment;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public final void onClick(View view) {

        fragment.showInterstitialAd(PreferenceHelper.getString(fragment.getActivity(), "purchase_item"));

        // The service check is made once, before either branch, so both branches act on the same
        // answer.
        boolean serviceRunning = MediaLibrary.isServiceRunning(SongService.class.getName(), fragment.getActivity());

        String button = fragment.getActivity().getResources().getString(R.string.play);

        Log.e("songlistdata", String.valueOf(AppState.items));
        // A click made while the pager shows its first page sets AppState.paused; clicks on other
        // pages leave it unchanged.
        if (MainTabFragment.viewPager.getCurrentItem() == 0) {
            AppState.paused = true;
        }

        if (button.equalsIgnoreCase(fragment.getActivity().getResources().getString(R.string.play))) {
            AppState.enabled = false;
            if (serviceRunning == false) {
                // With no service yet, start it after 500 ms with the song list instead of
                // touching mediaPlayer, which would not exist yet.
                new Handler().postDelayed(new DelayedServiceStartRunnable(this), 500);
            } else {
                SongService.mediaPlayer.start();
            }

            // The remote-control state is set only while its client is registered; any failure
            // there is ignored so the click still finishes.
            try {
                if (SongService.remoteControlEnabled) {
                    SongService.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PLAYING);
                }
            } catch (Exception e) {

            }

        } else if (button.equalsIgnoreCase(fragment.getActivity().getResources().getString(R.string.pause))) {
            AppState.enabled = true;
            Log.e("try", "true");
            // Unlike the play branch, the service is started at once here, with the same "Array"
            // extra and no delay.
            if (serviceRunning == false) {
                Intent intent = new Intent(fragment.getActivity(), SongService.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Array", AppState.items);
                intent.putExtras(bundle);
                fragment.getActivity().startService(intent);
            }

            try {
                if (SongService.remoteControlEnabled) {
                    SongService.remoteControlClient.setPlaybackState(RemoteControlClient.PLAYSTATE_PAUSED);
                }
            } catch (Exception e) {

            }

            SongService.mediaPlayer.pause();
        }

        // The ad count, tab UI and activity buttons are refreshed last so they read the new AppState
        // values.
        fragment.adLoader.showInterstitial();

        MainTabFragment.refreshPlaybackUi();

        AudioPlayerActivity.updateButtons();


    }
}
