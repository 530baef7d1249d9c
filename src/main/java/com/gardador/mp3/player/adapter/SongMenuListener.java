/*
 * Handles choices from a song options popup for the row at host.position in host.owner.songs. Each
 * handled id passes that song, or its path, to a SongActions helper. Delete also builds a
 * SongActions with a NextSongCallback, which advances playback if the deleted song is the current
 * one. Unmatched ids return false.
 */
package com.gardador.mp3.player.adapter;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.SongActions;

final class SongMenuListener implements PopupMenu.OnMenuItemClickListener {
    final SongMenuClickListener host;
    /**
     * The view the popup was opened from, used to anchor the playlist chooser.
     */
    private View anchor;

    SongMenuListener(SongMenuClickListener host, View anchor) {
        this.host = host;
        this.anchor = anchor;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {

        Log.e("itemname", item + "    " + item.getTitle());
        // An unused starting value; each case that needs a song replaces it with the list entry.
        MediaItem newSong = new MediaItem();
        switch (item.getItemId()) {
            case R.id.AddtoPlaylist: {


                newSong = (MediaItem) host.owner.songs.get(host.position);

                SongActions.showPlaylistMenu(host.owner.activity, newSong, anchor);
                return true;
            }
            case R.id.Share: {

                SongActions.shareSong(host.owner.activity, ((MediaItem) host.owner.songs.get(host.position)).path);

                return true;
            }
            case R.id.SongDetail: {


                newSong = (MediaItem) host.owner.songs.get(host.position);
                SongActions.showSongDetail(host.owner.activity, newSong);
                return true;
            }
            case R.id.DeleteSongFile: {
                Log.e("flexibleposition11", String.valueOf(host.position) + "=== " + ((MediaItem) host.owner.songs.get(host.position)).path);
                // Passes 2 here, where SongRowMenuItemListener passes 1 for the same action.
                SongActions.confirmDelete(host.owner.activity, ((MediaItem) host.owner.songs.get(host.position)).path, 2);
                // Built right after the confirm dialog is shown; the callback only skips playback
                // if the deleted index is the one playing.
                new SongActions(new NextSongCallback(this));

                return true;
            }
            case R.id.Setasringtone: {


                newSong = (MediaItem) host.owner.songs.get(host.position);
                SongActions.setAsRingtone(host.owner.activity, newSong);

                return true;
            }


        }

        // Returning false leaves unmatched ids unhandled.
        return false;
    }
}
