/*
 * Draws song rows showing the title, album and artist text, album art and an options icon. getView
 * stores the row's item in currentSong and recycles a SongRowHolder through the view tag. It then
 * draws a sponsored row when ads are on, the position is a multiple of seven, no refresh is
 * pending and albumArt is non-null; otherwise it calls bindSong, which relies on the holder and
 * currentSong that getView just set. The options icon gets a SongRowMenuListener with the row
 * position, and the menu listeners reach songs, context and activity through package fields.
 */
package com.gardador.mp3.player.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.gardador.mp3.player.ui.SongListFragment;

import java.util.ArrayList;

public final class SongListAdapter extends ArrayAdapter {

    /**
     * The same list object the base adapter holds, so replaceSongs changes both.
     */
    ArrayList songs;
    Context context;
    /**
     * Suppresses sponsored rows until replaceSongs runs for the first time.
     */
    private boolean pendingRefresh = false;
    Activity activity;
    /**
     * Set by each getView and read by bindSong, so bindSong must run right after getView sets it.
     */
    private MediaItem currentSong;
    /**
     * A single holder shared by all rows and reassigned on every bind.
     */
    private SongRowHolder holder;
    private AdConfig settings;
    private LayoutInflater inflater;
    /**
     * Static, so every SongListAdapter shares this value, and building a new adapter overwrites it
     * for the existing ones.
     */
    private static Boolean adsEnabled = null;

    public SongListAdapter(Context context, int textViewResourceId, ArrayList items, boolean flexibleRefreshToggle) {
        super(context, R.layout.custom_list, items);
        this.songs = items;

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
        settings = new AdConfig(context);
        adsEnabled = settings.isAdsEnabled();
        this.pendingRefresh = flexibleRefreshToggle;

    }


    /**
     * flex is ignored; newsongs must be a different list from songs, or clear would leave nothing
     * to copy.
     */
    public final void replaceSongs(ArrayList newsongs, boolean flex) {

        try {
            songs.clear();
            songs.addAll(newsongs);
            pendingRefresh = false;


        } catch (Exception e) {
            e.printStackTrace();
        }


        notifyDataSetChanged();

    }

    @Override
    public View getView(int position, View oldview, ViewGroup parent) {
        View view = oldview;


        try {
            // If the lookup throws, currentSong keeps the item from the previous bind.
            currentSong = (MediaItem) this.songs.get(position);
        } catch (Exception e) {
        }
        Log.e("arraylistsizexv", String.valueOf(this.songs.size()));


        if (view == null) {
            view = inflater.inflate(R.layout.custom_list, parent, false);
            holder = new SongRowHolder();
            holder.title = (TextView) view.findViewById(R.id.textViewSongName);
            holder.artist = (TextView) view.findViewById(R.id.textViewArtist);
            holder.menu = (ImageView) view.findViewById(R.id.menu);
            holder.albumArt = (ImageView) view.findViewById(R.id.defultimage);
            holder.sponsoredLayout = (LinearLayout) view.findViewById(R.id.sponserd_layout);
            view.setTag(holder);
        } else {
            holder = (SongRowHolder) view.getTag();
        }

        Log.d("TAG", "getView: search  " + SongListFragment.isSearching);


        // Every seventh row is shown as a sponsored row when enabled.
        if (adsEnabled && position % 7 == 0 && !pendingRefresh) {

            try {
                // A sponsored position with no albumArt falls back to a normal row.
                if (currentSong.albumArt != null) {
                    holder.title.setText(currentSong.title);
                    holder.artist.setSingleLine(false);
                    holder.artist.setMaxLines(3);
                    holder.artist.setText(currentSong.album);
                    Picasso.with(getContext()).load(currentSong.albumArt).placeholder(R.drawable.default_album_art).into(holder.albumArt);
                    // GONE, unlike the grid adapters, collapses the icon's space in a sponsored
                    // row.
                    holder.menu.setVisibility(View.GONE);
                    holder.sponsoredLayout.setVisibility(View.VISIBLE);
                    holder.sponsoredLayout.setEnabled(false);

                } else {

                    bindSong(position);

                }
            } catch (Exception e) {

            }

        } else {


            bindSong(position);


        }
        return view;
    }

    /**
     * Makes the held row a normal song row, using the position for the art and listener and
     * currentSong for the text.
     */
    private void bindSong(int position) {
        holder.menu.setVisibility(View.VISIBLE);
        holder.sponsoredLayout.setVisibility(View.GONE);
        // Undoes the three-line artist text that a sponsored bind may have left on a recycled row.
        holder.artist.setSingleLine(true);

        // The art load is wrapped on its own, so a failure still lets the title and listener be
        // set below.
        try {
            long albumId = ((MediaItem) songs.get(position)).albumId;
            Log.e("album id", String.valueOf(albumId));
            String albumuri = "content://media/external/audio/albumart/" + albumId;
            Picasso.with(getContext()).load(albumuri).placeholder(R.drawable.default_album_art).into(holder.albumArt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.title.setText(currentSong.title);
        holder.artist.setText(currentSong.album + " - " + currentSong.artist);

        // A new listener captures this position each bind, so a later tap acts on the item at that
        // index.
        holder.menu.setOnClickListener(new SongRowMenuListener(this, position));
    }


    /**
     * View references for one song row, kept in the row's tag.
     */
    final class SongRowHolder {
        TextView title;
        TextView artist;
        ImageView menu;
        ImageView albumArt;
        LinearLayout sponsoredLayout;

    }
}
