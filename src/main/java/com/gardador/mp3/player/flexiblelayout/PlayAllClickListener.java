/*
 * Builds the play queue from this screen's song list and starts playback from the first song. It
 * fills shared AppState, passes the list to SongService, saves the queue and refreshes the
 * now-playing, play/pause and tab UIs.
 */
package com.gardador.mp3.player.flexiblelayout;

import android.content.Intent;
import android.os.Bundle;
import com.gardador.mp3.player.PreferenceHelper;
import android.util.Log;
import android.view.View;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.ui.MainTabFragment;

/**
 * the on click listener for the play button in the flexiblelayout.
 * <p/>
 * loads the song list into the service and starts playing from the first item.
 *
 */
final class PlayAllClickListener implements View.OnClickListener {
    private flexibleactivity activity;

    PlayAllClickListener(flexibleactivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        activity.showInterstitialAd(PreferenceHelper.getString(activity.getApplicationContext(), "purchase_item"));
        // Sets songsLoaded to 1, so later Play clicks on this screen do not restore saved playback
        // state.
        AppState.ready = false;
        activity.songsLoaded = 1;
        AppState.count = 11;
        // The old queue is cleared before loadSongs runs. After that, AppState.items points to the
        // same list object as flexibleactivity.songList, not to a copy.
        AppState.items.clear();
        flexibleactivity.loadSongs();
        AppState.items = flexibleactivity.songList;

        AppState.enabled = false;
        // Index 0 starts playback at the first song of the newly loaded list.
        AppState.currentIndex = 0;

        Log.e("flexibleposition", "0");
        Intent intent = new Intent(activity, SongService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Array", AppState.items);
        intent.putExtras(bundle);
        activity.startService(intent);
        // The queue is saved only after the service has been started with the same list.
        flexibleactivity.saveQueue(activity.getApplicationContext());
        activity.adLoader.showInterstitial();
        flexibleactivity.updateNowPlayingUi();
        flexibleactivity.updatePlayPauseButtons();
        MainTabFragment.refreshUi();
        Log.e("songlisyplai", String.valueOf(AppState.items));

    }
}
