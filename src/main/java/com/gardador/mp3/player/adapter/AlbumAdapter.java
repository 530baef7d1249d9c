/*
 * Binds album MediaItems to grid rows showing the album name and its art, which Picasso loads from
 * the item's albumArt file path. Each row's menu icon gets a new AddToPlaylistClickListener, which
 * uses this adapter's activity and playlists fields to build its popup. replaceSongs swaps the
 * contents of the backing list in place and notifies the view.
 */
package com.gardador.mp3.player.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.R;

import java.util.ArrayList;

public final class AlbumAdapter extends ArrayAdapter
{
    /**
     * Package-visible so the playlist listeners can reach the activity through the adapter.
     */
    Activity activity;
    private ArrayList songs = new ArrayList();
    /**
     * AddToPlaylistClickListener fills this on every menu click and then reads it to build the
     * popup.
     */
    ArrayList playlists = new ArrayList();
    /**
     * Holds whichever row holder was bound last; getView reassigns it on every call.
     */
    private AlbumViewHolder viewHolder;
    private LayoutInflater inflater;

    /**
     * The same list object is given to ArrayAdapter and kept in songs, so changes made through
     * either one are seen by both.
     */
    public AlbumAdapter(Activity activity, int resource, ArrayList songs, boolean flag)
    {
        super(activity, R.layout.custom_list, songs);
        this.songs = songs;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    public final void replaceSongs(ArrayList newSongs, boolean flag)
    {
        try
        {
            // The list is cleared and refilled in place so it stays shared with ArrayAdapter. If
            // newSongs is that same list, clear empties it first and the adapter ends up empty.
            this.songs.clear();
            this.songs.addAll(newSongs);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Runs even when the copy throws, so the list redraws with whatever it then holds.
        this.notifyDataSetChanged();
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        MediaItem song = null;

        try
        {
            // An out-of-range position leaves song null; the binding block below then throws
            // inside its try, and the view is returned without new data.
            song = (MediaItem)this.songs.get(position);
        }
        catch (Exception e)
        {
            ;
        }

        // View-holder pattern: child views are found once per inflated row and cached in the row's
        // tag.
        if (convertView == null)
        {
            convertView = this.inflater.inflate(R.layout.row_album_layout, parent, false);
            this.viewHolder = new AlbumAdapter.AlbumViewHolder();
            this.viewHolder.artistName = (TextView)convertView.findViewById(R.id.textViewArtist);
            this.viewHolder.albumImage = (ImageView)convertView.findViewById(R.id.albumimage);
            this.viewHolder.menuImage = (ImageView)convertView.findViewById(R.id.imagegridmenu);
            convertView.findViewById(R.id.menu);
            this.viewHolder.sponsoredLayout = (LinearLayout)convertView.findViewById(R.id.sponserd_layout);
            convertView.setTag(this.viewHolder);
        }
        else
        {
            this.viewHolder = (AlbumAdapter.AlbumViewHolder)convertView.getTag();
        }

        try
        {
            this.viewHolder.artistName.setSingleLine(true);
            this.viewHolder.artistName.setTextSize(16.0F);
            this.viewHolder.menuImage.setVisibility(View.VISIBLE);
            // INVISIBLE hides the sponsored area but keeps its space in the layout.
            this.viewHolder.sponsoredLayout.setVisibility(View.INVISIBLE);

            try {
                Picasso.with(this.getContext()).load("file://" + song.albumArt)
                        .placeholder(R.drawable.default_album_art).into(this.viewHolder.albumImage);
            } catch (Exception exception)
            {
            }

            this.viewHolder.artistName.setText(song.album);

            // The same song is passed twice; AddToPlaylistClickListener stores it as both song and
            // selectedSong.
            this.viewHolder.menuImage.setOnClickListener(new AddToPlaylistClickListener(this, song, song));
        }
        catch (Exception e)
        {
        }

        return convertView;
    }

     final class AlbumViewHolder
    {
         TextView artistName;
         ImageView albumImage;
         LinearLayout sponsoredLayout;
         ImageView menuImage;

        AlbumViewHolder()
        {
        }
    }
}
