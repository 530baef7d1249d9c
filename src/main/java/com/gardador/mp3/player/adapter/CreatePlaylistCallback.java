package com.gardador.mp3.player.adapter;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.Object.SongActions;

/**
 * Adds the chosen artist's songs to the playlist just created, using the row position kept by the
 * popup chain.
 */
final class CreatePlaylistCallback implements SongActions.Callback {
    private ArtistPlaylistChoiceListener parent;

    CreatePlaylistCallback(ArtistPlaylistChoiceListener choiceListener) {
        this.parent = choiceListener;
    }

    @Override
    public final void invoke() {
        // No bounds guard here, unlike the direct path; a list shrunk since the click throws
        // IndexOutOfBoundsException.
        MediaLibrary.addArtistSongsToPlaylist( parent.parent.adapter.activity, ((MediaItem) parent.parent.adapter.items.get(parent.parent.position)).album,
                AppState.currentPlaylist);


    }
}
