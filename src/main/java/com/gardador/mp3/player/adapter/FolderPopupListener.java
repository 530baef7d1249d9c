/*
 * When a folder cell's menu icon is clicked, reloads the playlists into the adapter and fills a
 * themed popup with one entry per playlist name plus a final Create Playlist entry. It then shows
 * the popup and installs a FolderPlaylistChoiceListener, which reads the adapter and captured
 * folder back from this object.
 */
package com.gardador.mp3.player.adapter;

import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers every playlist name and a Create Playlist entry for the folder captured when the cell was
 * bound.
 */
final class FolderPopupListener implements View.OnClickListener {
    final FolderAdapter parent;
    final MediaItem folder;

    FolderPopupListener(FolderAdapter folderAdapter, MediaItem folder) {
        this.parent = folderAdapter;
        this.folder = folder;
    }

    @Override
    public final void onClick(View view2) {
        // Reloaded on each click, so the menu reflects playlists created since the last one.
        parent.playlists = MediaLibrary.getPlaylists(parent.activity);
        ContextThemeWrapper ctw = null;
        ctw = new ContextThemeWrapper(parent.getContext(), R.style.PopupMenu);
        PopupMenu menu = new PopupMenu(ctw, view2);
        List<String> alubmitems = new ArrayList<>();
        for (int i = 0; i < parent.playlists.size(); i++) {
            alubmitems.add(((MediaItem) parent.playlists.get(i)).album);
            // Every entry shares group 0 and id Menu.FIRST; the choice listener tells them apart
            // by title.
            menu.getMenu().add(0, Menu.FIRST, Menu.NONE, alubmitems.get(i));
        }
        alubmitems.add("Create Playlist");
        Log.e("loistitems", String.valueOf(alubmitems));
        menu.getMenu().add(0, Menu.FIRST, Menu.NONE, "Create Playlist");
        menu.show();
        // The list holds at least Create Playlist by now, so this condition always holds.
        if (alubmitems.size() > 0) {
            menu.setOnMenuItemClickListener(new FolderPlaylistChoiceListener(this));
        }
    }
}
