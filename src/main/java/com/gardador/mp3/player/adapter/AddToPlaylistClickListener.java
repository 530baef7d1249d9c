/*
 * Opens the add-to-playlist popup for an album row. On each click it reloads the adapter's
 * playlists from MediaLibrary and adds each playlist's album field as a menu entry. It appends
 * "Create Playlist" as the last entry and hands the pick to PlaylistChoiceListener, which reads
 * this listener's adapter, song and selectedSong fields.
 */
package com.gardador.mp3.player.adapter;

import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.R;

import java.util.ArrayList;
import java.util.List;

final class AddToPlaylistClickListener implements View.OnClickListener
{
    final AlbumAdapter adapter;
    final MediaItem song;
    final MediaItem selectedSong;

    AddToPlaylistClickListener(AlbumAdapter adapter, MediaItem song, MediaItem selectedSong)
    {
        this.adapter = adapter;
        this.song = song;
        this.selectedSong = selectedSong;
    }

    public final void onClick(View view)
    {
        // The shared playlists list is reloaded on every click, so the menu shows playlists
        // created since the adapter was built.
        this.adapter.playlists = MediaLibrary.getPlaylists(this.adapter.activity);
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this.adapter.getContext(), R.style.PopupMenu);
        PopupMenu menu = new PopupMenu(wrapper, view);
        List names = new ArrayList();

        for (int index = 0; index < this.adapter.playlists.size(); ++index)
        {
            names.add(((MediaItem)this.adapter.playlists.get(index)).album);
            // Every entry gets item id Menu.FIRST, so PlaylistChoiceListener has to tell picks
            // apart by their title, not by id.
            menu.getMenu().add(0, Menu.FIRST, Menu.NONE, (CharSequence)names.get(index));
        }

        names.add("Create Playlist");
        menu.getMenu().add(0, Menu.FIRST, Menu.NONE, "Create Playlist");
        menu.show();
        // "Create Playlist" was always added just above, so this check passes and the listener is
        // set after show().
        if (names.size() > 0)
        {
             menu.setOnMenuItemClickListener(new PlaylistChoiceListener(this));
        }
    }

}
