/*
 * Acts on the playlist-mode song menu by item id. Delete asks for confirmation and registers a
 * PlaylistSongDeletedCallback. The other items set the song as ringtone, share its path or show
 * its details through SongActions. Each case reads the song from the adapter's songs at the stored
 * row position, and unknown ids return false.
 */
package com.gardador.mp3.player.adapter;

import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.SongActions;
import com.gardador.mp3.player.R;

final class SongMenuItemListener implements PopupMenu.OnMenuItemClickListener
{
    final SongMenuClickListener owner;

    SongMenuItemListener(SongMenuClickListener owner)
    {
        this.owner = owner;
    }

    public final boolean onMenuItemClick(MenuItem item)
    {
        Log.e("itemname", item + "    " + item.getTitle());
        boolean handled = true;
        switch (item.getItemId())
        {
            case R.id.DeleteSongFile:
                Log.e("flexibleposition11", String.valueOf(this.owner.position) + "=== " + ((MediaItem)this.owner.owner.songs.get(this.owner.position)).path);
                // The file is identified by its path; the callback is registered afterwards
                // through a new SongActions.
                SongActions.confirmDelete(this.owner.owner.activity, ((MediaItem)this.owner.owner.songs.get(this.owner.position)).path, 2);
                // The callback gets this listener so it can compare the row position with the
                // playing index.
                new SongActions(new PlaylistSongDeletedCallback(this));
                break;
            case R.id.Setasringtone:
            {
                // The stored position must still be in range of songs, or this throws.
                MediaItem song = (MediaItem)this.owner.owner.songs.get(this.owner.position);
                SongActions.setAsRingtone(this.owner.owner.activity, song);
                break;
            }
            case R.id.Share:
                SongActions.shareSong(this.owner.owner.activity, ((MediaItem)this.owner.owner.songs.get(this.owner.position)).path);
                break;
            case R.id.SongDetail:
            {
                final MediaItem song = (MediaItem)this.owner.owner.songs.get(this.owner.position);
                SongActions.showSongDetail(this.owner.owner.activity, song);
                break;
            }
            default:
                // False leaves the click to other handlers.
                handled = false;
        }

        return handled;
    }
}
