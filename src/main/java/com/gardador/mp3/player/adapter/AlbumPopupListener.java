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
 * Builds a popup listing every album name plus a final Create Playlist entry for the album row at
 * position.
 */
final class AlbumPopupListener implements View.OnClickListener {
    final int position;
    final ArtistAdapter adapter;

    AlbumPopupListener(ArtistAdapter albumAdapter, int i) {
        this.adapter = albumAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view2) {

        adapter.songsInAlbum = MediaLibrary.getAlbumsFromDatabase(adapter.activity);
        ContextThemeWrapper ctw = null;
        ctw = new ContextThemeWrapper(adapter.getContext(), R.style.PopupMenu);
        PopupMenu menu = new PopupMenu(ctw, view2);
        List<String> alubmitems = new ArrayList<>();
        // All entries share id Menu.FIRST, so the click handler must tell them apart by title.
        for (int i = 0; i < adapter.songsInAlbum.size(); i++) {
            alubmitems.add(((MediaItem) adapter.songsInAlbum.get(i)).album);
            menu.getMenu().add(0, Menu.FIRST, Menu.NONE, alubmitems.get(i));
        }
        alubmitems.add("Create Playlist");
        Log.e("loistitems", String.valueOf(alubmitems));
        menu.getMenu().add(0, Menu.FIRST, Menu.NONE, "Create Playlist");
        menu.show();
        // Always true, since Create Playlist was just added.
        if (alubmitems.size() > 0) {
            menu.setOnMenuItemClickListener(new PlaylistMenuItemListener2(this));
        }
    }
}
