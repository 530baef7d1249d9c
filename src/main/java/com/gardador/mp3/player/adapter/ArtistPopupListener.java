/*
 * When an artist cell's menu icon is clicked, reloads the playlists from MediaLibrary into the
 * adapter, adds one popup entry per playlist name and a final Create Playlist entry, and shows the
 * popup. The choice listener it installs reads the adapter and position back from this object to
 * find the artist.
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
 * Builds a popup listing every playlist name plus a final Create Playlist entry for the artist cell
 * at position.
 */
final class ArtistPopupListener implements View.OnClickListener {
    final int position;
    final ArtistAdapter adapter;

    ArtistPopupListener(ArtistAdapter artistAdapter, int position) {
        this.adapter = artistAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view2) {

        // Reloaded on each click, so playlists created since the last click appear in the menu.
        adapter.playlists = MediaLibrary.getPlaylists(adapter.activity);
        ContextThemeWrapper ctw = null;
        ctw = new ContextThemeWrapper(adapter.getContext(), R.style.PopupMenu);
        PopupMenu menu = new PopupMenu(ctw, view2);
        List<String> alubmitems = new ArrayList<>();
        for (int i = 0; i < adapter.playlists.size(); i++) {
            alubmitems.add(((MediaItem) adapter.playlists.get(i)).album);
            // All entries use group 0 and the same item id, so the item id carries no playlist
            // identity, and only the title tells them apart.
            menu.getMenu().add(0, Menu.FIRST, Menu.NONE, alubmitems.get(i));
        }
        alubmitems.add("Create Playlist");
        Log.e("loistitems", String.valueOf(alubmitems));
        menu.getMenu().add(0, Menu.FIRST, Menu.NONE, "Create Playlist");
        menu.show();
        // The list always holds at least the Create Playlist entry here, so the listener is always
        // installed; it is set after show, but before any tap can be handled.
        if (alubmitems.size() > 0) {
            menu.setOnMenuItemClickListener(new ArtistPlaylistChoiceListener(this));
        }
    }
}
