/*
 * Runs after a playlist is created from a song's menu. It adds the listener's song to
 * AppState.currentPlaylist, which the create dialog has just set to the new name, and then
 * refreshes the playlist screen.
 */
package com.gardador.mp3.player.Object;

import android.util.Log;

import com.gardador.mp3.player.ui.PlaylistFragment;

final class PlaylistCreatedCallback implements SongActions.Callback {
        private PlaylistMenuItemListener listener;

    PlaylistCreatedCallback(PlaylistMenuItemListener listener) {
            this.listener = listener;
        }

        @Override
        public final void invoke() {
            Log.e("returynnfkjkj", AppState.currentPlaylist);
            MediaLibrary.addSongToPlaylist(this.listener.activity, this.listener.item.composer, AppState.currentPlaylist, this.listener.item);
            PlaylistFragment.refreshList();
        }
    }
