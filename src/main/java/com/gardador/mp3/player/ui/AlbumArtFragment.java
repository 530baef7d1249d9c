/*
 * Builds the view for one visualizer page based on the shared VisualizerFragment.randomNumber.
 * Values 2 to 8 each create a StyledVisualizerView with a different numeric style argument. A
 * value of 9 inflates a layout that shows the current track's album art, spinning. Each view that
 * gets built receives an AlbumArtTouchListener, so a tap toggles the player controls.
 */
package com.gardador.mp3.player.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.R;

public final class AlbumArtFragment extends android.support.v4.app.Fragment {
	
	private ImageView albumArtView;
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Stays null for any randomNumber outside 2 to 9, including 0 and 1.
		View view = null;
		
		 if(VisualizerFragment.randomNumber == 2){
			 view  = new StyledVisualizerView(getActivity(), 10, 0x00000000, 0x00000000, true);
		 }else if(VisualizerFragment.randomNumber == 3){
			 view  = new StyledVisualizerView(getActivity(), 16, 0x00000000, 0x00000000, true);
		 }else if(VisualizerFragment.randomNumber == 4){
		 	view  = new StyledVisualizerView(getActivity(), 13, 0x00000000, 0x00000000, true);
		 }else if(VisualizerFragment.randomNumber == 5){
		 	view  = new StyledVisualizerView(getActivity(), 15, 0x00000000, 0x00000000, true);
		 }else if(VisualizerFragment.randomNumber == 6){
		 	view  = new StyledVisualizerView(getActivity(), 12, 0x00000000, 0x00000000, true);
		 }else if(VisualizerFragment.randomNumber == 7){
		 	view  = new StyledVisualizerView(getActivity(), 17, 0x00000000, 0x00000000, true);
		 }else if(VisualizerFragment.randomNumber == 8){
		 	view  = new StyledVisualizerView(getActivity(), 18, 0x00000000, 0x00000000, true);
		 }else if(VisualizerFragment.randomNumber == 9){
			 view = inflater.inflate(R.layout.fragment2, container, false);
				
				albumArtView = (ImageView) view.findViewById(R.id.albumart);

				// Loaded up front as the fallback image for tracks that have no art.
				Bitmap defaultAlbumBitmap = ((BitmapDrawable) getResources()
						.getDrawable(R.drawable.default_album_art))
						.getBitmap();

				// Art is looked up by the album id of the item at AppState.currentIndex, converted
				// through Long.valueOf.
				Bitmap albumArtBitmap = MediaLibrary.getAlbumArt(getActivity(),
						Long.valueOf(AppState.items.get(
								AppState.currentIndex).albumId));

				if (albumArtBitmap != null) {

					albumArtView.setImageBitmap(albumArtBitmap);
				} else {
					albumArtView.setImageBitmap(defaultAlbumBitmap);

				}
				
				
				
				albumArtView.startAnimation(AnimationUtils.loadAnimation(this.getActivity(), R.anim.clockwise));
		 }
		

		// When view is null, this call throws a NullPointerException that is caught here, so the
		// method returns null.
		try
		{
			view.setOnTouchListener(new AlbumArtTouchListener(this));
		}
		catch(NullPointerException e)
		{
			
		}	
		return view;}
}
