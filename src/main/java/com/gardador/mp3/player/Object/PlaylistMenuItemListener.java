/*
 * Handles a choice in a song's add-to-playlist popup menu, where each item's text is either a
 * playlist name or Create Playlist. Choosing a named playlist adds the song at once. Choosing
 * Create Playlist opens the create dialog and leaves the add to PlaylistCreatedCallback.
 */
package com.gardador.mp3.player.Object;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.PopupMenu;

final class PlaylistMenuItemListener implements PopupMenu.OnMenuItemClickListener {
        final Activity activity;

        final MediaItem item;

    PlaylistMenuItemListener(Activity activity, MediaItem item) {
            this.activity = activity;
            this.item = item;
        }

        @Override
        public final boolean onMenuItemClick(MenuItem menuItem) {
            final String playlistName = menuItem.toString();
            if (playlistName.equals("Create Playlist")) {
                SongActions.showCreatePlaylistDialog(this.activity);
                // The song is added only when the dialog's confirm handler inserts a new name and
                // invokes this callback; an empty or duplicate name never triggers it.
                new SongActions(new PlaylistCreatedCallback(this));
            } else {
                MediaLibrary.addSongToPlaylist(this.activity, this.item.composer, playlistName, this.item);
            }
            // Returning true marks the menu click as handled.
            return true;
        }
    }
