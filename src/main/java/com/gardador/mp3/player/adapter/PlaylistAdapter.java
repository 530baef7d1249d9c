/*
 * Shows playlists in rows with a name, a song count and a menu icon; each playlist is a MediaItem
 * whose album field is the name. Each bind attaches a PlaylistMenuClickListener that carries the
 * item and its position. That chain ends in DeletePlaylistConfirmListener, which reads this
 * adapter's activity and playlists and uses the static gson and playlistSongs.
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

import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.PlaylistDatabase;
import com.gardador.mp3.player.R;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class PlaylistAdapter extends ArrayAdapter
{
     Activity activity;
    private LayoutInflater inflater;
    private PlaylistAdapter.PlaylistViewHolder viewHolder;
     /**
      * The same list object passed to ArrayAdapter, so a removal here, as the delete confirm does,
      * shows after notifyDataSetChanged.
      */
     ArrayList playlists;
    /**
     * Static and shared by all instances; DeletePlaylistConfirmListener serializes playlistSongs
     * with it.
     */
    public static com.google.gson.Gson gson;
    /**
     * Static and shared: DeletePlaylistConfirmListener overwrites it with the tracks of the
     * playlist being deleted.
     */
    public static ArrayList playlistSongs;

    public PlaylistAdapter(Activity activity, int resource, ArrayList playlists)
    {
        super(activity, R.layout.plylist_fragment, playlists);
        this.playlists = playlists;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        new PlaylistDatabase(activity);
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = this.inflater.inflate(R.layout.row_playlist_fragment, parent, false);
            this.viewHolder = new PlaylistAdapter.PlaylistViewHolder();
            this.viewHolder.nameView = (TextView)convertView.findViewById(R.id.txt_ply_name);
            this.viewHolder.countView = (TextView)convertView.findViewById(R.id.txt_ply_no_song);
            this.viewHolder.menuImage = (ImageView)convertView.findViewById(R.id.menu_image);
            convertView.setTag(this.viewHolder);
        }
        else
        {
            this.viewHolder = (PlaylistAdapter.PlaylistViewHolder)convertView.getTag();
        }

        // There is no try block here, so an out-of-range position throws from getView.
        MediaItem playlist = (MediaItem)this.playlists.get(position);
        Log.e("playlistadapte",playlist.album);
        Log.e("bnmjkkdfolkjuhh",((MediaItem)this.playlists.get(position)).songCount);
        // songCount is concatenated as is; for example "12" shows as "12 songs".
        this.viewHolder.countView.setText(playlist.songCount + " songs");
        this.viewHolder.nameView.setText(playlist.album);
        // A new listener on each bind, so a recycled row points at its current item and position.
        this.viewHolder.menuImage.setOnClickListener(new PlaylistMenuClickListener(this, playlist, position));
        return convertView;
    }

    static {
        // Runs once when the class loads, so gson and an empty playlistSongs exist before any
        // listener uses them.
        new PlaylistTypeToken();
        gson = new com.google.gson.Gson();
        playlistSongs = new ArrayList();
    }

     final class PlaylistViewHolder
    {
         TextView nameView;
         TextView countView;
         ImageView menuImage;

        PlaylistViewHolder()
        {
        }
    }
}
