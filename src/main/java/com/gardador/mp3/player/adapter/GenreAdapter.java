package com.gardador.mp3.player.adapter;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.Object.SongActions;

import java.util.ArrayList;

/**
 * Genre grid adapter, the genre twin of the artist grid's ArtistAdapter: a cell shows the genre
 * name and the art of one of its albums; its menu adds the genre's songs to a playlist.
 */
public final class GenreAdapter extends ArrayAdapter {
    Activity activity;
    /**
     * Replaced with a fresh list each time a genre popup opens.
     */
    ArrayList playlists = new ArrayList<>();
    ArrayList items = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Shared by all cells and overwritten on every getView call.
     */
    private GenreRowHolder holder;

    public GenreAdapter(Activity activity, int textViewResourceId, ArrayList items, boolean flexibleRefreshToggle) {

        // The layout passed here is only used by the base class; getView inflates row_album_layout
        // itself.
        super(activity, R.layout.custom_list, items);
        // The same list object as the base class, so replaceItems changes what the base adapter
        // counts.
        this.items = items;

        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * Clears and refills the same list object; newitems is copied first, as callers may pass the
     * list this adapter holds. flex is ignored, as is the constructor's flag.
     */
    public final void replaceItems(ArrayList newitems, boolean flex) {

        try {
            ArrayList copy = new ArrayList(newitems);
            items.clear();
            items.addAll(copy);
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View oldview, ViewGroup parent) {
        View view = oldview;
        if (view == null) {
            // Passing parent gives layout params; false leaves attaching to the list.
            view = inflater.inflate(R.layout.row_album_layout, parent, false);
            holder = new GenreRowHolder();
            holder.title = (TextView) view.findViewById(R.id.textViewArtist);
            holder.albumArt = (ImageView) view.findViewById(R.id.albumimage);
            holder.gridMenu = (ImageView) view.findViewById(R.id.imagegridmenu);
            view.findViewById(R.id.menu);
            holder.sponsoredLayout = (LinearLayout) view.findViewById(R.id.sponserd_layout);
            view.setTag(holder);
        } else {
            holder = (GenreRowHolder) view.getTag();
        }
        // Any failure returns the view as last bound, so a recycled cell can keep another genre's
        // text.
        try {
            MediaItem genre = (MediaItem) items.get(i);
            holder.title.setSingleLine(true);
            holder.title.setTextSize(16);
            holder.gridMenu.setVisibility(View.VISIBLE);
            // Genre cells are never sponsored; this hides a layout a recycled view may still show.
            holder.sponsoredLayout.setVisibility(View.INVISIBLE);
            holder.title.setText(genre.album);

            // The genre id is in albumId; the art is that of the album of one of its songs.
            try {
                // Its own try, so a failed art lookup still leaves the text shown and the menu
                // listener set.
                long albumId = MediaLibrary.getAlbumIdByGenre(activity, genre.albumId);
                String albumuri = "content://media/external/audio/albumart/" + albumId;
                Picasso.with(getContext()).load(albumuri).placeholder(R.drawable.default_album_art).into(holder.albumArt);
            } catch (Exception ex) {
            }

            // The listener keeps the genre item itself, not its index.
            holder.gridMenu.setOnClickListener(new GenrePopupListener(genre));
        } catch (Exception ex) {
        }

        return view;
    }

    /**
     * Lists every playlist plus a final Create Playlist entry for one genre cell and adds the
     * genre's songs to the one picked, or to the one created.
     */
    final class GenrePopupListener implements View.OnClickListener,
            PopupMenu.OnMenuItemClickListener, SongActions.Callback {
        final MediaItem genre;

        GenrePopupListener(MediaItem genre) {
            this.genre = genre;
        }

        @Override
        public final void onClick(View view2) {
            // Assigns the adapter's field, so the latest list is shared with other cells'
            // listeners.
            playlists = MediaLibrary.getPlaylists(activity);
            ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.PopupMenu);
            PopupMenu menu = new PopupMenu(ctw, view2);
            // All entries share id Menu.FIRST, so the click handler tells them apart by title.
            for (int i = 0; i < playlists.size(); i++) {
                menu.getMenu().add(0, Menu.FIRST, Menu.NONE, ((MediaItem) playlists.get(i)).album);
            }
            menu.getMenu().add(0, Menu.FIRST, Menu.NONE, "Create Playlist");
            // Set before show(), so this object also handles the pick.
            menu.setOnMenuItemClickListener(this);
            menu.show();
        }

        @Override
        public final boolean onMenuItemClick(MenuItem menuItem) {
            // Matched by title, so a playlist literally named Create Playlist starts the create
            // dialog instead.
            String playlistName = menuItem.toString();
            if (playlistName.equals("Create Playlist")) {
                SongActions.showCreatePlaylistDialog(activity);
                // invoke() adds the genre once the new playlist exists.
                new SongActions(this);
            } else {
                // The whole genre item is passed, not just its name.
                MediaLibrary.addGenreSongsToPlaylist(activity, genre, playlistName);
            }
            // Returning true marks the click as handled.
            return true;
        }

        @Override
        public final void invoke() {
            // Relies on AppState.currentPlaylist having been set by the create dialog before this
            // runs.
            MediaLibrary.addGenreSongsToPlaylist(activity, genre, AppState.currentPlaylist);
        }
    }

    final class GenreRowHolder {
        ImageView gridMenu;
        LinearLayout sponsoredLayout;
        TextView title;
        ImageView albumArt;
    }
}
