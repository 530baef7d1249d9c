/*
 * Opens the overflow menu for a song row. When flexibleactivity.listType is 5 it inflates
 * popup_menu_playlist and sends picks to SongMenuItemListener; otherwise it inflates popup_menu
 * and uses SongMenuListener with the anchor view. Both listeners keep this object to get back to
 * the adapter and the row position.
 */
package com.gardador.mp3.player.adapter;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

final class SongMenuClickListener implements View.OnClickListener
{
    final SongAdapter owner;
    /**
     * Row position at bind time; the menu listeners use it to index the adapter's songs.
     */
    final int position;

    SongMenuClickListener(SongAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    public final void onClick(View view)
    {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this.owner.getContext(), R.style.PopupMenu);
        PopupMenu menu = new PopupMenu(wrapper, view);
        if (flexibleactivity.listType == 5)
        {
            menu.getMenuInflater().inflate(R.menu.popup_menu_playlist, menu.getMenu());
            menu.show();
            // Set after show(), but still before any tap can be handled, because both run on the
            // UI thread.
            menu.setOnMenuItemClickListener(new SongMenuItemListener(this));
        }
        else
        {
            menu.getMenuInflater().inflate(R.menu.popup_menu, menu.getMenu());
            menu.show();
            menu.setOnMenuItemClickListener(new SongMenuListener(this, view));
        }
    }
}
