package com.gardador.mp3.player.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.R;

import playerview.MusicPlayerView;

/**
 * The player screen's cover: the current song's album art, turning while the song plays. The view
 * is static so the play/pause code can start and stop it; it is null before the screen opens.
 */
public final class PlayerFragment extends android.support.v4.app.Fragment implements Runnable {
    public static MusicPlayerView playerView;
    private static PlayerFragment current;
    private static Context context;

    /**
     * Shows the current song's cover and turns it while playing. Track changes can come from a
     * worker thread (a delete moves on), so the view is changed on its own thread.
     */
    public static void refreshPlayback() {
        try {
            // Before onCreateView, playerView is null and the NullPointerException is swallowed,
            // so calls are ignored until the screen opens.
            playerView.post(current);
        } catch (NullPointerException e) {

        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.player_fragment, container, false);
        // context and current are static so that refreshPlayback and run can reach them without an
        // instance.
        context = getActivity();
        current = this;
        playerView = (MusicPlayerView) view.findViewById(R.id.player_cover);
        // onCreateView already runs on the main thread, so run is called directly instead of being
        // posted.
        run();
        return view;
    }

    @Override
    public final void run() {
        try {
            // An empty queue, or an index past its end, throws IndexOutOfBoundsException and falls
            // back to the default art.
            MediaItem item = AppState.items.get(AppState.currentIndex);
            Bitmap cover = MediaLibrary.getAlbumArt(context, item.albumId);
            // A null cover from getAlbumArt also falls back to the default image.
            if (cover != null) {
                playerView.setImageBitmap(cover);
            } else {
                playerView.setImageResource(R.drawable.default_album_art);
            }
        } catch (IndexOutOfBoundsException e) {
            playerView.setImageResource(R.drawable.default_album_art);
        }
        // AppState.enabled is true while paused.
        if (AppState.enabled) {
            MusicPlayerView.stop();
        } else {
            MusicPlayerView.start();
        }
    }
}
