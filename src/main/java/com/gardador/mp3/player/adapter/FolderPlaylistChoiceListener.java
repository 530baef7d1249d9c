/*
 * Routes a folder popup choice: Create Playlist opens the dialog and hands a
 * FolderPlaylistCallback to a new SongActions, while any other title is passed to
 * addSongsToPlaylist as the playlist name, with the folder's album field as the folder.
 */
package com.gardador.mp3.player.adapter;

import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.gardador.mp3.player.Object.SongActions;

/**
 * Adds the captured folder to the picked entry, or first creates a playlist if Create Playlist is
 * chosen.
 */
final class FolderPlaylistChoiceListener implements PopupMenu.OnMenuItemClickListener {
    final FolderPopupListener parent;

    FolderPlaylistChoiceListener(FolderPopupListener popupListener) {
        this.parent = popupListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem items) {
        String playlistName = items.toString();
        // The title string is compared because every popup entry carries the same item id.
        if (playlistName.equals("Create Playlist")) {

            SongActions.showCreatePlaylistDialog( parent.parent.activity);

            // The object is not kept; what SongActions does with the callback decides when the
            // folder is added to the new playlist.
            new SongActions(new FolderPlaylistCallback(this));

        } else {
            Log.e("folderplaylistdetail", parent.folder.album + "------" + playlistName);
            SongActions.addSongsToPlaylist( parent.parent.activity, parent.folder.album, playlistName);
        }

        // Returns true for every entry, so the menu treats each click as handled.
        return true;
    }
}
