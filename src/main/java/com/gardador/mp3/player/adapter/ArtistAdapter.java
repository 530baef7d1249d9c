/*
 * Draws artist cells in a grid, using each MediaItem's album field as the cell title. getView
 * reuses a recycled view and its ArtistRowHolder through the view tag, then takes one of two
 * paths. The sponsored path draws the item's own albumArt string. The normal path looks up an
 * album id in MediaLibrary, loads the media-store art with Picasso, and attaches an
 * ArtistPopupListener to the menu icon. replaceItems refills the list the base adapter shares and
 * clears pendingRefresh, which turns sponsored cells on; the popup chain reads activity, items and
 * playlists back through package access.
 */
package com.gardador.mp3.player.adapter;

import android.app.Activity;
import android.database.CursorIndexOutOfBoundsException;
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
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;

import java.util.ArrayList;

/**
 * Artist grid adapter; when sponsored mode is on, every seventh row (0, 7, 14, ...) is drawn as a
 * sponsored row.
 */
public final class ArtistAdapter extends ArrayAdapter {
    /**
     * Package-private so ArtistPopupListener and the playlist listeners can reach the activity
     * through this adapter.
     */
    Activity activity;
    /**
     * Starts empty and is overwritten by ArtistPopupListener on every menu click, so it holds the
     * playlists from the last popup.
     */
    ArrayList playlists = new ArrayList<>();
    private AdConfig settings;
    ArrayList items = new ArrayList<>();
   /**
    * Read once in the constructor and never refreshed, so a change to the ad setting only shows in
    * a newly built adapter.
    */
   private Boolean adsEnabled = null;
    /**
     * While true, the sponsored branch is skipped and every cell binds normally; the constructor
     * flag sets it and replaceItems clears it.
     */
    private boolean pendingRefresh = false;
    private LayoutInflater inflater;
    /**
     * One holder field is reassigned on every getView call, so it always refers to the cell bound
     * last; the popup listener captures the position instead.
     */
    private ArtistRowHolder holder;

    /**
     * textViewResourceId is not used, and the layout passed to super is not the one getView
     * inflates.
     */
    public ArtistAdapter(Activity activity, int textViewResourceId, ArrayList items, boolean flexibleRefreshToggle) {

        super(activity, R.layout.custom_list, items);
        // Keeps the same list object that was handed to super, so the base adapter's count follows
        // every change replaceItems makes.
        this.items = items;

        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        settings = new AdConfig(activity);
        adsEnabled = settings.isAdsEnabled();
        this.pendingRefresh = flexibleRefreshToggle;

    }

    /**
     * Clears and refills the same list object rather than swapping it, keeping the base adapter
     * on that list; flex is ignored.
     */
    public final void replaceItems(ArrayList newitems, boolean flex) {

        try {
            // newitems must be a different list from items, because clearing first would empty
            // both, and addAll would then add nothing.
            items.clear();
            items.addAll(newitems);
            // Once cleared, every later bind at positions 0, 7, 14 and so on takes the sponsored
            // branch if ads are on.
            pendingRefresh = false;


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even when the copy threw, so the grid redraws with whatever the list holds at that
        // point.
        notifyDataSetChanged();
    }


    @Override

    public View getView(int i, View oldview, ViewGroup parent) {
        View view = oldview;
        Log.e("arraylistsizexvzxv", String.valueOf(items.size()));
        if (view == null) {
            view = inflater.inflate(R.layout.row_album_layout, parent, false);
            holder = new ArtistRowHolder();
            holder.title = (TextView) view.findViewById(R.id.textViewArtist);
            holder.albumArt = (ImageView) view.findViewById(R.id.albumimage);
            holder.gridMenu = (ImageView) view.findViewById(R.id.imagegridmenu);
            view.findViewById(R.id.menu);
            holder.sponsoredLayout = (LinearLayout) view.findViewById(R.id.sponserd_layout);

            // Storing the holder on the view lets recycled views skip the findViewById lookups.
            view.setTag(holder);
        } else {
            holder = (ArtistRowHolder) view.getTag();
        }
        try {
            // Unboxes adsEnabled; a null from isAdsEnabled would throw here and be
            // swallowed by the outer catch, leaving the row unbound.
            if (adsEnabled && i % 7 == 0 && !pendingRefresh) {
                try {
                    // Sponsored text is 14 against 16 for normal cells, and the art comes from the
                    // item's albumArt string rather than a media-store id.
                    holder.title.setSingleLine(true);
                    holder.title.setTextSize(14);

                    holder.title.setText(((MediaItem) items.get(i)).album);
                    Picasso.with(getContext()).load(((MediaItem) items.get(i)).albumArt).placeholder(R.drawable.default_album_art).into(holder.albumArt);
                    // INVISIBLE keeps the icon's space, so sponsored and normal cells keep the
                    // same layout.
                    holder.gridMenu.setVisibility(View.INVISIBLE);
                    holder.sponsoredLayout.setVisibility(View.VISIBLE);
                } catch (IllegalArgumentException e) {
                }


            } else {
                holder.title.setSingleLine(true);
                holder.title.setTextSize(16);
                holder.gridMenu.setVisibility(View.VISIBLE);
                holder.sponsoredLayout.setVisibility(View.INVISIBLE);


                // Stays 0 when the lookup throws a cursor or index error, so the art URI then ends
                // in 0.
                long albumId1 = 0;

                {

                    try {
                        // The album field is what is passed to the artist lookup, since it holds
                        // the artist title for these items.
                        albumId1 = MediaLibrary.getAlbumIdByArtist(activity, (((MediaItem) items.get(i)).album));
                    } catch (CursorIndexOutOfBoundsException ex) {
                    } catch (IndexOutOfBoundsException ex1) {
                    }


                    try {
                        Log.e("albumidcatchgghhjghj", String.valueOf(albumId1));
                        String albumuri = "content://media/external/audio/albumart/" + albumId1;
                        Picasso.with(getContext()).load(albumuri).placeholder(R.drawable.default_album_art).into(holder.albumArt);

                        // The title is set after the image request, so an index error here leaves
                        // the recycled cell's old title in place.
                        holder.title.setText(((MediaItem) items.get(i)).album);

                    } catch (IndexOutOfBoundsException e) {
                    }


                }
                // A new listener is made on each bind and captures the index i, so the popup acts
                // on whatever item sits at that index when it is tapped.
                holder.gridMenu.setOnClickListener(new ArtistPopupListener(this, i));

            }
        } catch (Exception ex) {


        }

        return view;
    }

    /**
     * Holds the views of one cell; an instance lives in each cell view's tag.
     */
    final class ArtistRowHolder {
        ImageView gridMenu;
        LinearLayout sponsoredLayout;
        TextView title;
        ImageView albumArt;


    }
}
