/*
 * Handles a pick in the add-to-playlist popup by its title. "Create Playlist" opens the create
 * dialog and registers a PlaylistCreatedCallback through a new SongActions. Any other title is
 * taken as an existing playlist name, and the selected album's songs are added to it.
 */
package com.gardador.mp3.player.adapter;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.Object.SongActions;

 final class PlaylistChoiceListener implements PopupMenu.OnMenuItemClickListener {
    final AddToPlaylistClickListener owner;

    PlaylistChoiceListener(AddToPlaylistClickListener owner) {
        this.owner = owner;
    }

    public final boolean onMenuItemClick(MenuItem item) {
        // All entries share one item id, so the title text is the only key.
        String title = item.toString();
        if (title.equals("Create Playlist")) {
            final SongActions.Callback callback = new PlaylistCreatedCallback(this);
            SongActions.showCreatePlaylistDialog(this.owner.adapter.activity);
            new SongActions(callback);
        } else {
            // The album name comes from selectedSong, and the title is used directly as the target
            // playlist name.
            MediaLibrary.addAlbumSongsToPlaylist(this.owner.adapter.activity, this.owner.selectedSong.album, title);
        }

        // Returns true for every pick, so the click is always consumed.
        return true;
    }
}
