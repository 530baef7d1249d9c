/*
 * Runs when the user confirms deleting a playlist from a PlaylistAdapter row menu. It reaches the
 * adapter, the row item and the position through owner.owner, which is the
 * PlaylistMenuClickListener. If the list type is 5 and the saved playlist has songs, it looks for
 * the playing track among the deleted playlist's tracks. On a match it saves those tracks as JSON
 * and saves the playlist name. It then deletes the playlist from the database, removes it from the
 * adapter list and refreshes PlaylistFragment.
 */
package com.gardador.mp3.player.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.util.Log;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.Object.PlaylistDatabase;
import com.gardador.mp3.player.PreferenceHelper;
import com.gardador.mp3.player.ui.PlaylistFragment;

final class DeletePlaylistConfirmListener implements DialogInterface.OnClickListener
{
    /**
     * The PlaylistMenuItemListener that opened the dialog; its owner field holds the adapter,
     * playlist and position.
     */
    private PlaylistMenuItemListener owner;

    DeletePlaylistConfirmListener(PlaylistMenuItemListener owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        PlaylistDatabase database = new PlaylistDatabase(this.owner.owner.adapter.activity);
        database.open();
        Log.d("TAG", "onClick: " + PreferenceHelper.getListType(this.owner.owner.adapter.activity, "type"));
        // Only list type 5 triggers the save step; any other value goes straight to deletion.
        if (PreferenceHelper.getListType(this.owner.owner.adapter.activity, "type") == 5)
        {
            Cursor cursor = database.getPlaylistSongs(PreferenceHelper.getString(this.owner.owner.adapter.activity, "playlist"));
            if (cursor.getCount() > 0)
            {

                 // Replaces the shared static playlistSongs with the tracks of the playlist at
                 // this row's position, looked up by its album field.
                 PlaylistAdapter.playlistSongs = MediaLibrary.getPlaylistTracks(this.owner.owner.adapter.activity, ((MediaItem) this.owner.owner.adapter.playlists.get(this.owner.owner.position)).album);
                 for (int index = 0; index < PlaylistAdapter.playlistSongs.size(); ++index)
                {
                    Log.e("TAG", "playlistclick: " + ((MediaItem) PlaylistAdapter.playlistSongs.get(index)).path + "    " + AppState.items.get(AppState.currentIndex).path);
                    // Paths are compared ignoring case, and the first match saves state and stops
                    // the loop. AppState.items must be non-empty, with currentIndex in range, or
                    // this line throws.
                    if (AppState.items.get(AppState.currentIndex).path.equalsIgnoreCase(((MediaItem) PlaylistAdapter.playlistSongs.get(index)).path))
                    {
                        Log.e("playlistSongnamedata", ((MediaItem) PlaylistAdapter.playlistSongs.get(index)).path);
                        // The track JSON goes to the default shared preferences under ALL_SONG,
                        // while the name goes to the separate ConnectPreferences file under
                        // DELETE_PLAYNAME.
                        String json = PlaylistAdapter.gson.toJson(PlaylistAdapter.playlistSongs);
                        PreferenceManager.getDefaultSharedPreferences(this.owner.owner.adapter.activity)
                                .edit().putString("ALL_SONG", json).commit();
                        String playlistName = ((MediaItem) this.owner.owner.adapter.playlists.get(this.owner.owner.position)).album;
                        Log.d("Utils", "Saving:DELETE_PLAYNAME:" + playlistName);
                        SharedPreferences.Editor editor = this.owner.owner.adapter.activity.getSharedPreferences("ConnectPreferences", Context.MODE_PRIVATE).edit();
                        editor.putString("DELETE_PLAYNAME", playlistName);
                        editor.commit();
                        break;
                    }
                }
            }

            // Closed whether or not the cursor had rows.
            cursor.close();
        }

        // The playlist is deleted by its album field, which holds the playlist's name.
        database.deletePlaylist(this.owner.owner.playlist.album);
        database.close();
        // Removal uses the position captured when the row was bound, so the list must not have
        // shifted since then.
        this.owner.owner.adapter.playlists.remove(this.owner.owner.position);
        this.owner.owner.adapter.notifyDataSetChanged();
        // refreshList is static, so the fragment is refreshed without holding a reference to it.
        PlaylistFragment.refreshList();
    }
}
