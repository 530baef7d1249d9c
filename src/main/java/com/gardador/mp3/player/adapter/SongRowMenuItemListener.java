/*
 * Acts on the option chosen for one song row, which SongRowMenuListener opened. Each case reads
 * the song at parent.position from the adapter's songs and hands it, or its path, to SongActions.
 * Playlist uses the adapter's activity; share, detail, delete and ringtone use its context. Delete
 * also builds a SongActions with a DeleteSongCallback, so playback moves on when the playing row
 * is the one removed.
 */
package com.gardador.mp3.player.adapter;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.SongActions;

// Handles the options menu of a single song row
final class SongRowMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final SongRowMenuListener parent;
    /**
     * The tapped icon, used to anchor the playlist chooser that opens from this menu.
     */
    private View anchor;
    SongRowMenuItemListener(SongRowMenuListener parent, View clickView) {
        this.parent = parent;
        anchor = clickView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Log.e("itemname", menuItem+"    "+menuItem.getTitle());
        // Only a placeholder; the cases that use a song overwrite it from the list.
        MediaItem newSong = new MediaItem();
        switch (menuItem.getItemId()) {
            case R.id.AddtoPlaylist: {


                newSong = (MediaItem) parent.parent.songs.get(parent.position);

                // The anchor makes the playlist popup appear at the same icon as this menu.
                SongActions.showPlaylistMenu(parent.parent.activity, newSong, anchor);
                return true;

            }
            case R.id.Share: {

                SongActions.shareSong(parent.parent.context, ((MediaItem) parent.parent.songs.get(parent.position)).path);

                return true;
            }
            case R.id.SongDetail: {


                newSong = (MediaItem) parent.parent.songs.get(parent.position);
                SongActions.showSongDetail(parent.parent.context, newSong);

                return true;
            }
            case R.id.DeleteSongFile: {
                Log.e("position========", String.valueOf(parent.position)+"++++++++"+ AppState.currentIndex);
                // Reads the path at the captured position, so the list must not have shifted since
                // the popup opened.
                SongActions.confirmDelete(parent.parent.context, ((MediaItem) parent.parent.songs.get(parent.position)).path,1);
                // Builds the delete callback after the confirm dialog; DeleteSongCallback reaches
                // the position and adapter back through this listener.
                new SongActions(new DeleteSongCallback(this));
                return true;
            }
            case R.id.Setasringtone: {


                newSong = (MediaItem) parent.parent.songs.get(parent.position);
                SongActions.setAsRingtone(parent.parent.context, newSong);

                return true;
            }


        }

        // Ids not matched above return false, so the click counts as unhandled.
        return false;
    }
}
