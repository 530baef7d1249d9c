/*
 * Lists songs in rows showing title, album and album art, which Picasso loads from the media store
 * album-art URI for the song's albumId. Each row's menu icon gets a SongMenuClickListener that
 * holds this adapter and the row position. The menu listeners then read the activity and songs
 * fields to act on that song. replaceSongs swaps the contents of the backing list in place.
 */
package com.gardador.mp3.player.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.R;

import java.util.ArrayList;

public final class SongAdapter extends ArrayAdapter
{
    Activity activity;
    /**
     * The same list object given to ArrayAdapter; package-visible so the menu listeners can index
     * it by row position.
     */
    ArrayList songs = new ArrayList();
    /**
     * Scratch field holding the most recently bound item, not one per row.
     */
    private MediaItem currentSong;

    public SongAdapter(Activity activity, int resource, int textViewResource, ArrayList songs)
    {
        super(activity, R.layout.row_album_list_song, R.layout.extra_layout, songs);
        this.songs = songs;
        this.activity = activity;
    }

    /**
     * The list is refilled in place to stay shared with ArrayAdapter; a null argument leaves it
     * cleared, and the view is still notified.
     */
    public final void replaceSongs(ArrayList newSongs)
    {
        try
        {
            this.songs.clear();
            this.songs.addAll(newSongs);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        this.notifyDataSetChanged();
    }

     public final int getItemViewType(int position)
    {
        // Four view types by position modulo 4; for example, position 6 gives type 2. ListView
        // only recycles a row into positions with the same remainder, even though every type uses
        // the same layout.
        return position % 4;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        SongAdapter.SongViewHolder viewHolder;
        if (convertView == null)
        {
            // View-holder pattern: child views are found once per inflated row and cached in its
            // tag.
            convertView = LayoutInflater.from(this.activity).inflate(R.layout.row_album_list_song, parent, false);
            viewHolder = new SongAdapter.SongViewHolder();
            viewHolder.nameView = (TextView)convertView.findViewById(R.id.textAlbumSongName);
            viewHolder.albumNameView = (TextView)convertView.findViewById(R.id.textAlbum_Name);
            viewHolder.menuImage = (ImageView)convertView.findViewById(R.id.menu1);
            viewHolder.albumImage = (ImageView)convertView.findViewById(R.id.album_image);
            convertView.setTag(viewHolder);

        }
        else
        {
            viewHolder = (SongAdapter.SongViewHolder)convertView.getTag();
        }

        try
        {
            this.currentSong = (MediaItem)this.songs.get(position);

            try
            {
                long albumId = ((MediaItem)this.songs.get(position)).albumId;
                Log.e("album idvmvjfjfjmdfddds",String.valueOf(((MediaItem)this.songs.get(position)).albumId));
                String artUri = "content://media/external/audio/albumart/"+albumId;
                Picasso.with(this.getContext()).load(artUri).placeholder(R.drawable.default_album_art).into(viewHolder.albumImage);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            viewHolder.nameView.setText(currentSong.title);
            viewHolder.albumNameView.setText(currentSong.album);
            // Rebuilt on each bind, so a recycled row's menu acts on its current position.
            viewHolder.menuImage.setOnClickListener(new SongMenuClickListener(this, position));
        }
        catch (Exception e)
        {
        }

        return convertView;
    }

     public final int getViewTypeCount()
    {
        // Must exceed the largest value getItemViewType returns; position % 4 gives 0 to 3, so 4.
        return 4;
    }

    final class SongViewHolder
    {
         TextView nameView;
         TextView albumNameView;
         ImageView menuImage;
         ImageView albumImage;

        SongViewHolder()
        {
        }
    }
}
