/*
 * Once the create-playlist dialog finishes, adds the captured folder's songs to the playlist named
 * in AppState.currentPlaylist, reaching the activity and folder through the choice and popup
 * listeners.
 */
package com.gardador.mp3.player.adapter;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.SongActions;

final class FolderPlaylistCallback implements SongActions.Callback {
    private FolderPlaylistChoiceListener parent;

    FolderPlaylistCallback(FolderPlaylistChoiceListener choiceListener) {
        this.parent = choiceListener;
    }

    @Override
    public final void invoke() {
        SongActions.addSongsToPlaylist(parent.parent.parent.activity,
                parent.parent.folder.album, AppState.currentPlaylist);
    }
}
