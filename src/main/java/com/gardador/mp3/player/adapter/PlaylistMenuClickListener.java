/*
 * Opens the row menu for a playlist, inflated from the delete_playlist menu resource. It keeps the
 * adapter, the row's playlist item and the bind-time position, so PlaylistMenuItemListener and
 * DeletePlaylistConfirmListener can reach them through their owner fields.
 */
package com.gardador.mp3.player.adapter;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.R;

 final class PlaylistMenuClickListener implements View.OnClickListener
{
    final PlaylistAdapter adapter;
    final MediaItem playlist;
    /**
     * Row index at bind time, used later to look up the playlist's tracks and to remove it from
     * the list.
     */
    final int position;

    PlaylistMenuClickListener(PlaylistAdapter adapter, MediaItem playlist, int position)
    {
        this.adapter = adapter;
        this.playlist = playlist;
        this.position = position;
    }

    public final void onClick(View view)
    {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this.adapter.getContext(), R.style.PopupMenu);
        PopupMenu menu = new PopupMenu(wrapper, view);
        menu.getMenuInflater().inflate(R.menu.delete_playlist, menu.getMenu());
        menu.setOnMenuItemClickListener(new PlaylistMenuItemListener(this));
        menu.show();
    }
}
