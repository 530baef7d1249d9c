package com.gardador.mp3.player.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.Object.SongActions;

/**
 * Handles a click in the artist cell popup, matching by title because every entry shares one id.
 */
final class ArtistPlaylistChoiceListener implements PopupMenu.OnMenuItemClickListener {
    final ArtistPopupListener parent;

    ArtistPlaylistChoiceListener(ArtistPopupListener popupListener) {
        this.parent = popupListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The item's title is the playlist name, so two playlists with the same name cannot be
        // told apart.
        String playlistName = menuItem.toString();
        // A playlist literally named Create Playlist would be taken as this command.
        if (playlistName.equals("Create Playlist")) {

            SongActions.showCreatePlaylistDialog((parent.adapter.activity));

            // The callback adds the album once the new playlist exists, reading its name from
            // AppState.currentPlaylist.
            new SongActions(new CreatePlaylistCallback(this));


        } else {

            // A row removed since the popup opened throws IndexOutOfBoundsException, which is
            // dropped, and nothing is added.
            try {
                // Uses the album at the row position as read now, not when the popup opened.
                MediaLibrary.addArtistSongsToPlaylist(parent.adapter.activity, ((MediaItem) parent.adapter.items.get(parent.position)).album, playlistName);
            } catch (IndexOutOfBoundsException e) {
            }
        }

        // Always reports the click as handled.
        return true;
    }
}
