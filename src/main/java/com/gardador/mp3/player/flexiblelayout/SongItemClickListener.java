/*
 * Handles a tap on a song in the flexible layout's list. It reloads the song list into shared
 * AppState and sets the current index from the tapped position. It then starts SongService with
 * the list, saves the queue and refreshes the now-playing, play/pause and tab UIs.
 */
package com.gardador.mp3.player.flexiblelayout;

import android.content.Intent;
import android.os.Bundle;
import com.gardador.mp3.player.PreferenceHelper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.ui.MainTabFragment;

/**
 * this listener controls the actions on onItemClick for the clicked items in the flexibleLayout
 */
final class SongItemClickListener implements AdapterView.OnItemClickListener {
    private flexibleactivity activity;

    SongItemClickListener(flexibleactivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView arg0, View arg1, int position,
                                  long arg3) {
        activity.showInterstitialAd(PreferenceHelper.getString(activity.getApplicationContext(), "purchase_item"));
        AppState.ready = false;

        // An IllegalStateException anywhere in the setup or service start is caught and only
        // logged, so the tap fails without crashing.
        try {
            AppState.count = 11;
            AppState.paused = false;
            activity.songsLoaded = 1;
            // As in the Play-all handler, the old queue is cleared first, and afterwards
            // AppState.items points to the same list as flexibleactivity.songList.
            AppState.items.clear();
            flexibleactivity.loadSongs();
            AppState.items = flexibleactivity.songList;
            AppState.enabled = false;
            // The index is one less than the adapter position. For example, tapping position 3
            // stores currentIndex 2, and tapping position 0 stores -1.
            AppState.currentIndex = position - 1;
            // An IndexOutOfBoundsException from starting the service, saving the queue or
            // refreshing the UI is caught here and logged. The AppState changes made above stay in
            // place.
            try {
                Log.e(" ", String.valueOf(position));
                Intent intent = new Intent(activity, SongService.class);
                Bundle bundle = new Bundle();
                Log.e("felexiblearraylist", AppState.items + "==  " +flexibleactivity.songList);
                bundle.putSerializable("Array", AppState.items);
                intent.putExtras(bundle);

                activity.startService(intent);
                flexibleactivity.saveQueue(activity.getApplicationContext());

                activity.adLoader.showInterstitial();
                flexibleactivity.updateNowPlayingUi();
                flexibleactivity.updatePlayPauseButtons();
                MainTabFragment.refreshUi();
            } catch (IndexOutOfBoundsException e) {
                Log.e("indexoutofboundEcception", String.valueOf(e));
            }

        } catch (IllegalStateException e) {
            Log.e("Illegalstateexceptionflexible", "Illegalstateexceptionflexible");
        }

    }
}
