package com.gardador.mp3.player.Activity;

import com.gardador.mp3.player.PreferenceHelper;
import android.view.View;
import android.view.View.OnClickListener;

import com.gardador.mp3.player.R;

/**
 * Same close behaviour as the close button: result 15, finish, slide down.
 */
final class DismissActivityClickListener implements OnClickListener{
	private AudioPlayerActivity activity;
	
	DismissActivityClickListener( AudioPlayerActivity activity ) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.showInterstitial( PreferenceHelper.getString( activity.getApplicationContext() ,
		                                 "purchase_item" ));
		
		// close
		int resultCode = 15;
		// 15 is the request code the song-list screen opens the player with; nothing reads this result.
		activity.setResult(resultCode);
		activity.finish();
		activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
	}
}
