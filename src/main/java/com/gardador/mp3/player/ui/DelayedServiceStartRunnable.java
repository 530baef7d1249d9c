/*
 * Posted by PlayPauseClickListener when no song service is running. It starts SongService with the
 * current AppState.items under the "Array" extra, then refreshes the main tab and the player
 * activity buttons.
 */
package com.gardador.mp3.player.ui;

import android.content.Intent;
import android.os.Bundle;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.SongService;

final class DelayedServiceStartRunnable implements Runnable {
    private PlayPauseClickListener listener;

    DelayedServiceStartRunnable(PlayPauseClickListener playPauseClickListener) {
        listener = playPauseClickListener;
    }

    public final void run() {

        Intent intent = new Intent(listener.fragment.getActivity(), SongService.class);
        Bundle bundle = new Bundle();
        // AppState.items is read when this runs, not when it was posted, so changes made during
        // the delay are sent.
        bundle.putSerializable("Array", AppState.items);
        intent.putExtras(bundle);

        listener.fragment.getActivity().startService(intent);

        MainTabFragment.refreshPlaybackUi();
        AudioPlayerActivity.updateButtons();
    }
}
