package com.gardador.mp3.player.adapter;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.SongActions;

/**
 * Completes Create Playlist from the album grid by adding the captured album to the newly named
 * playlist.
 */
final class AlbumPlaylistCallback implements SongActions.Callback {
    private AlbumGridMenuItemListener parent;

    AlbumPlaylistCallback(AlbumGridMenuItemListener albumGridMenuItemListener) {
        this.parent = albumGridMenuItemListener;
    }

    @Override
    public final void invoke() {
        // Relies on AppState.currentPlaylist having been set by the create dialog before this
        // runs.
        SongActions.addSongsToPlaylist(parent.parent.parent.activity,
                parent.parent.songd.album, AppState.currentPlaylist);
    }
}
