/*
 * Opens the options popup for one song row: it inflates popup_menu into a themed PopupMenu
 * anchored at the tapped icon and installs a SongRowMenuItemListener, which reads the adapter and
 * position back from this object.
 */
package com.gardador.mp3.player.adapter;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.PopupMenu;

import com.gardador.mp3.player.R;

final class SongRowMenuListener implements View.OnClickListener {
    final SongListAdapter parent;
    final int position;

    SongRowMenuListener(SongListAdapter songListAdapter, int i) {
        this.parent = songListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu popupMenu = null;
        // Wraps the adapter's context with the PopupMenu style, so the popup gets that theme.
        ContextThemeWrapper context = new ContextThemeWrapper((parent.getContext()), R.style.PopupMenu);
        popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        // The listener is installed before show, so every choice reaches it.
        popupMenu.setOnMenuItemClickListener(new SongRowMenuItemListener(this, view));
        popupMenu.show();
    }
}
