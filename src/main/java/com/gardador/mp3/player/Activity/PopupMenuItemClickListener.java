/*
 * Carries out overflow-menu choices on the track at AppState.currentIndex in AppState.items: set
 * as ringtone, add to a playlist anchored at the menu's view, show details, share by file path, or
 * delete. It returns true for these ids and false for any other, leaving those to the menu.
 */
package com.gardador.mp3.player.Activity;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu.OnMenuItemClickListener;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.SongActions;

final class PopupMenuItemClickListener implements OnMenuItemClickListener {
	private PopupMenuClickListener popupListener;
	private View anchor;
	PopupMenuItemClickListener(PopupMenuClickListener popupListener, View v) {
		this.popupListener = popupListener;
		this.anchor = v;
	}
	@Override
	public final boolean onMenuItemClick(MenuItem item)	{
		Log.e("itemname", item + "    " + item.getTitle());
		switch (item.getItemId()) {
			case R.id.Setasringtone :{
				MediaItem song = AppState.items.get(AppState.currentIndex);
				SongActions.setAsRingtone(AudioPlayerActivity.appContext, song);
				return true; }
			case R.id.AddtoPlaylist :{
				MediaItem song = AppState.items.get(AppState.currentIndex);
				SongActions.showPlaylistMenu(popupListener.activity, song, anchor);
				return true; }
			case R.id.SongDetail :{
				MediaItem song = AppState.items.get(AppState.currentIndex);
				SongActions.showSongDetail(AudioPlayerActivity.appContext, song);
				return true; }
			case R.id.Share :{
				String path = AppState.items.get(AppState.currentIndex).path;
				SongActions.shareSong(AudioPlayerActivity.appContext, path);
				return true; }
			// There are no braces here, so this path variable is scoped to the rest of the switch,
			// while the Share case keeps its own inside braces.
			case R.id.DeleteSongFile :
				String path = AppState.items.get(AppState.currentIndex).path;
				SongActions.confirmDelete(AudioPlayerActivity.appContext,path,2);
				// The callback records AppState.currentIndex as it stands right after the delete
				// request, for comparison when SongActions later invokes it.
				new SongActions(new DeleteSongCallback(this));
				return true;
			default :
				return false;
		}
	}
}
