/*
 * Draws folder cells in a grid, with each folder held as a MediaItem whose album field is the
 * folder name. getView recycles the view through a FolderGridHolder tag. It then draws either a
 * sponsored cell from the item's albumArt string, or a normal cell whose art comes from the
 * media-store album-art URI built from albumId. A normal cell also gets a FolderPopupListener that
 * captures the MediaItem itself. replaceFolders refills the shared list in place and clears
 * pendingRefresh, which turns sponsored cells on.
 */
package com.gardador.mp3.player.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.Object.AdConfig;
import com.gardador.mp3.player.Object.MediaItem;

import java.util.ArrayList;

/**
 * Folder grid adapter; with sponsored mode on, positions 0, 7, 14, ... are drawn as sponsored
 * cells.
 */
public final class FolderAdapter extends ArrayAdapter {
    /**
     * Read by FolderPopupListener and its playlist listeners through package access.
     */
    Activity activity;
    private ArrayList songs = new ArrayList<>();
    /**
     * Overwritten by FolderPopupListener with fresh playlists on every menu click.
     */
    ArrayList playlists = new ArrayList<>();
    private AdConfig settings;
    private boolean pendingRefresh = false;
    private LayoutInflater inflater;
    /**
     * Read once at construction; a later change to the ad setting needs a new adapter.
     */
    private Boolean adsEnabled = null;
    private FolderGridHolder holder;

    /**
     * textViewResourceId is ignored; items becomes the list shared with the base adapter.
     */
    public FolderAdapter(Activity activity, int textViewResourceId, ArrayList items, boolean flexibleRefreshToggle) {

        super(activity, R.layout.custom_list, items);
        this.songs = items;

        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        settings = new AdConfig(activity);
        adsEnabled = settings.isAdsEnabled();
        this.pendingRefresh = flexibleRefreshToggle;

    }


    /**
     * flex is ignored, and newFolders must not be the same list as songs, or clear would leave
     * nothing to copy.
     */
    public final void replaceFolders(ArrayList newFolders, boolean flex) {

        try {
            songs.clear();
            songs.addAll(newFolders);
            pendingRefresh = false;


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even if the copy threw, so the grid always redraws.
        notifyDataSetChanged();
    }


    @Override

    public View getView(int i, View oldview, ViewGroup parent) {
        View view = oldview;


        // This lookup sits outside any try, so an index past the list end throws out of getView
        // itself.
        MediaItem folder = (MediaItem) this.songs.get(i);
        if (view == null) {


            view = inflater.inflate(R.layout.row_album_layout, parent, false);
            holder = new FolderGridHolder();
            holder.title = (TextView) view.findViewById(R.id.textViewArtist);
            holder.albumArt = (ImageView) view.findViewById(R.id.albumimage);
            holder.gridMenu = (ImageView) view.findViewById(R.id.imagegridmenu);
            view.findViewById(R.id.menu);
            holder.sponsoredLayout = (LinearLayout) view.findViewById(R.id.sponserd_layout);
            view.setTag(holder);

        } else {
            holder = (FolderGridHolder) view.getTag();
        }

        try {
            // A null adsEnabled throws on unboxing and the catch below returns the view unbound.
            if (adsEnabled && i % 7 == 0 && !pendingRefresh) {
                // Sponsored row


                try {
                    // The sponsored cell uses smaller text and the item's own albumArt string.
                    holder.title.setSingleLine(true);
                    holder.title.setTextSize(14);
                    holder.title.setText(((MediaItem) songs.get(i)).album);
                    Picasso.with(getContext()).load(((MediaItem) songs.get(i)).albumArt).placeholder(R.drawable.default_album_art).into(holder.albumArt);

                    // INVISIBLE rather than GONE keeps the icon's space, so the cell layout
                    // matches normal cells.
                    holder.gridMenu.setVisibility(View.INVISIBLE);
                    holder.sponsoredLayout.setVisibility(View.VISIBLE);
                } catch (IllegalArgumentException e) {
                }


            } else {
                holder.title.setSingleLine(true);
                holder.title.setTextSize(16);
                // The visibility resets undo a sponsored bind that a recycled view may carry.
                holder.gridMenu.setVisibility(View.VISIBLE);
                holder.sponsoredLayout.setVisibility(View.INVISIBLE);
                // Unlike ArtistAdapter, the album id comes straight from the item, with no
                // database lookup.
                long albumId1 = ((MediaItem) songs.get(i)).albumId;
                Log.e("albumidcatchgghhjghj", String.valueOf(folder.album));
                String albumuri = "content://media/external/audio/albumart/" + albumId1;
                Picasso.with(getContext()).load(albumuri).placeholder(R.drawable.default_album_art).into(holder.albumArt);
                Log.e("albumname3344", folder.album);
                holder.title.setText(folder.album);
                // Captures the MediaItem rather than the index, so the popup adds the folder bound
                // here even if the list is refilled later.
                holder.gridMenu.setOnClickListener(new FolderPopupListener(this, folder));

            }
        } catch (Exception ex) {


        }

        return view;
    }

    /**
     * View references for one folder cell; an instance is kept in each cell view's tag.
     */
    final class FolderGridHolder {
        ImageView gridMenu;
        LinearLayout sponsoredLayout;
        TextView title;
        ImageView albumArt;


    }
}
