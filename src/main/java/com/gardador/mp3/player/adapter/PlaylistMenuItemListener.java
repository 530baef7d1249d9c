/*
 * Acts on the playlist row menu: the delete_playlist item opens a themed confirm dialog that names
 * the playlist, and any other item is reported as unhandled. Delete goes to
 * DeletePlaylistConfirmListener and Cancel to DeleteCancelListener; both receive this listener, so
 * the confirm side can walk back to the adapter and the row.
 */
package com.gardador.mp3.player.adapter;

import android.app.AlertDialog;
import android.os.Build;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.gardador.mp3.player.R;

final class PlaylistMenuItemListener implements PopupMenu.OnMenuItemClickListener
{
    final PlaylistMenuClickListener owner;

    PlaylistMenuItemListener(PlaylistMenuClickListener owner)
    {
        this.owner = owner;
    }

    public final boolean onMenuItemClick(MenuItem item)
    {
        Log.e("itemname", item + "    " + item.getTitle());
        boolean handled = true;
        switch (item.getItemId())
        {
            case R.id.delete_playlist:
                ContextThemeWrapper wrapper;
                AlertDialog.Builder builder;
                // Both branches build the same builder themed with Alert_Dialog, so the SDK level
                // does not change the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    wrapper = new ContextThemeWrapper(this.owner.adapter.activity, R.style.Alert_Dialog);
                    builder = new AlertDialog.Builder(wrapper);
                }
                else
                {
                    wrapper = new ContextThemeWrapper(this.owner.adapter.activity, R.style.Alert_Dialog);
                    builder = new AlertDialog.Builder(wrapper);
                }

                builder.setTitle("Delete Playlist");
                // The playlist name is its album field, appended directly to the message.
                builder.setMessage("Are you sure want to delete " + this.owner.playlist.album);
                builder.setPositiveButton("Delete", new DeletePlaylistConfirmListener(this));
                builder.setNegativeButton("Cancel", new DeleteCancelListener(this));
                builder.create();
                builder.show();
                break;
            default:
                // Returning false lets other handlers process items this menu does not know.
                handled = false;
        }
        return handled;
    }
}
