/*
 * Handles a tap on one cell of the image picker grid, whose position is fixed when the listener is
 * built; the first cell opens the system picker, and any other cell is saved to preferences and
 * becomes the single selection.
 */
package com.gardador.mp3.player.Activity;

import android.content.Intent;
import com.gardador.mp3.player.PreferenceHelper;
import android.view.View;
import android.view.View.OnClickListener;

final class ImageItemClickListener implements OnClickListener {
	
	private ImageSelectActivity.ImageAdapter adapter;
	private int position;
	
	ImageItemClickListener( ImageSelectActivity.ImageAdapter adapter, int position ) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(final View v) {
		// Position 0 launches ACTION_PICK for any image type with request code 10000 and changes
		// no selection here.
		if (this.position == 0) {
			Intent i = new Intent(Intent.ACTION_PICK);
			i.setType("image/*");
			adapter.activity.startActivityForResult(i, 10000);
		} else {
			// An empty label marks a built-in image: getPosition() 3 stores DRAWABLEIMAGE 3 and
			// clears FILEIMAGE, while a non-empty label stores DRAWABLEIMAGE 0 and the label as
			// FILEIMAGE.
			if( adapter.activity.items.get( this.position ).getLabel().equalsIgnoreCase( "" )) {
				PreferenceHelper.putInt( adapter.activity.getApplicationContext() , "DRAWABLEIMAGE" ,
				     adapter.activity.items.get( this.position ).getPosition() );
				PreferenceHelper.putString( adapter.activity.getApplicationContext() , "FILEIMAGE" , "" );
			} else {
				PreferenceHelper.putInt( adapter.activity.getApplicationContext() , "DRAWABLEIMAGE" , 0 );
				PreferenceHelper.putString( adapter.activity.getApplicationContext() , "FILEIMAGE" ,
				     adapter.activity.items.get( this.position ).getLabel() );
			}
			// Clearing every flag first leaves exactly one selected cell before the grid redraws.
			for (int c = 0; c < adapter.activity.items.size(); c++) {
				adapter.activity.items.get( c ).setSelected(false);
			}
			adapter.activity.items.get( this.position ).setSelected(true);
			adapter.notifyDataSetChanged();
		}
	}
}
