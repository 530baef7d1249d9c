/*
 * Runs after a playlist is created from the popup and adds the row's album songs to the playlist
 * named by AppState.currentPlaylist, not to a menu title.
 */
package com.gardador.mp3.player.adapter;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.Object.SongActions;

final class PlaylistCreatedCallback implements SongActions.Callback
{
    private PlaylistChoiceListener owner;

    PlaylistCreatedCallback(PlaylistChoiceListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void invoke()
    {

        // owner.owner is the AddToPlaylistClickListener, whose song field holds the same album
        // item as selectedSong.
        MediaLibrary.addAlbumSongsToPlaylist(this.owner.owner.adapter.activity, this.owner.owner.song.album, AppState.currentPlaylist);

    }
}
