/*
 * Opens the player's overflow menu on each tap: after the interstitial call it builds a new popup
 * styled by R.style.PopupMenu, anchored at the tapped view and filled from R.menu.popup_menu, then
 * hands picks to an item listener.
 */
package com.gardador.mp3.player.Activity;

import com.gardador.mp3.player.PreferenceHelper;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupMenu;

import com.gardador.mp3.player.R;

final class PopupMenuClickListener implements OnClickListener {
	/**
	 * Package-private so the item listener can reach the activity when it opens the playlist menu.
	 */
	final AudioPlayerActivity activity;
	
	PopupMenuClickListener(AudioPlayerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.showInterstitial(PreferenceHelper.getString(activity.getApplicationContext(), "purchase_item"));
		Log.e("menuclick", "menuclick");
		ContextThemeWrapper wrapper = new ContextThemeWrapper(activity, R.style.PopupMenu);
		PopupMenu menu = new PopupMenu(wrapper, v);
		MenuInflater inflater = menu.getMenuInflater();
		inflater.inflate(R.menu.popup_menu, menu.getMenu());
		menu.show();
		menu.setOnMenuItemClickListener(new PopupMenuItemClickListener(this , v));
	}
}
