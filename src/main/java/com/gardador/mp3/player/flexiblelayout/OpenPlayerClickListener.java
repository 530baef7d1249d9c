/*
 * Click handler that opens AudioPlayerActivity from the flexible layout. The activity's
 * songsLoaded flag decides the "value" extra. The handler always sends type 2 and a Serializable
 * "array" bundle entry. It starts the player for a result so that the flexible activity can
 * respond when the player closes.
 */
package com.gardador.mp3.player.flexiblelayout;

import android.content.Intent;
import android.os.Bundle;
import com.gardador.mp3.player.PreferenceHelper;
import android.view.View;

import com.gardador.mp3.player.Activity.AudioPlayerActivity;
import com.gardador.mp3.player.Object.SongListHolder;
import com.gardador.mp3.player.R;

import java.util.ArrayList;

/**
 * Opens the audio player screen from the flexiblelayout.
 * <p/>
 */
final class OpenPlayerClickListener implements View.OnClickListener {
    private flexibleactivity activity;

    OpenPlayerClickListener(flexibleactivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // The ad call runs before any navigation and receives the stored "purchase_item"
        // preference value.
        activity.showInterstitialAd(PreferenceHelper.getString(activity.getApplicationContext(), "purchase_item"));
        // Both branches differ only in the "value" extra: 0 when songsLoaded is 0, otherwise
        // 1.
        if (activity.songsLoaded == 0) {
            Intent intent = new Intent(activity, AudioPlayerActivity.class);

            intent.putExtra("value", 0);
            intent.putExtra("type", 2);
            Bundle bundle = new Bundle();
            // The shared static SongListHolder.songs is replaced with a new empty list, so the
            // "array" extra is always empty. Other code that reads SongListHolder.songs also sees
            // this empty list afterwards.
            SongListHolder.songs = new ArrayList<>();
            bundle.putSerializable("array", SongListHolder.songs);
            intent.putExtras(bundle);
            // Request code 15 is how the flexible activity's result handling recognises that the
            // player screen has returned.
            activity.startActivityForResult(intent, 15);
            activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        } else {
            Intent intent = new Intent(activity, AudioPlayerActivity.class);
            intent.putExtra("value", 1);
            intent.putExtra("type", 2);
            Bundle bundle = new Bundle();
            SongListHolder.songs = new ArrayList<>();
            bundle.putSerializable("array", SongListHolder.songs);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, 15);
            activity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        }
    }
}
