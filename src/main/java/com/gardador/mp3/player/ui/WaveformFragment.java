/*
 * Shows the waveform page and drives the platform Visualizer that feeds it. onCreateView stores
 * the activity and builds the static viewPager and pagerAdapter; when randomNumber is 0 or 1 it
 * posts a start 50 ms later. startVisualizer, which the full-screen toggle also calls, attaches a
 * Visualizer to the running player's audio session. The single static Visualizer is released
 * before each restart and in onDestroy.
 */
package com.gardador.mp3.player.ui;

import android.app.Activity;
import android.media.audiofx.Visualizer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.Object.StaticViewPager;
import com.gardador.mp3.player.Object.ViewPagerAdapter;
import com.gardador.mp3.player.Object.VisualizerView;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;

public final class WaveformFragment extends android.support.v4.app.Fragment {
	public static StaticViewPager viewPager;
	public static ViewPagerAdapter pagerAdapter;
	/**
	 * One field is shared by every call, so at most one Visualizer is held at a time.
	 */
	private static Visualizer visualizer;
	/**
	 * Set in onCreateView and needed by the service check, so startVisualizer must run only after
	 * a view has been created.
	 */
	private static Activity activity;
	
	public static void startVisualizer(VisualizerView visualizerView) {
		if (visualizer != null) {
			Log.e("visualizer12", "visualizer");
			visualizer.release();
		}

		if (MediaLibrary.isServiceRunning(SongService.class.getName(), activity)) {
			if (SongService.mediaPlayer != null) 
			{
				Log.e("visualizer", "visualizer");
				visualizer = new Visualizer(SongService.mediaPlayer.getAudioSessionId());
				// Index 1 of getCaptureSizeRange is the largest supported capture size; callbacks
				// arrive at half the maximum capture rate.
				visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
				visualizer.setDataCaptureListener((new WaveformCaptureListener(visualizerView)), (Visualizer.getMaxCaptureRate() / 2), true, false);
				visualizer.setEnabled(true);
				
			}
			
		}	
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment1, container, false);
		Log.e("count0", "ghnfhfg");
		activity = getActivity();
		
		//reference to viewpager

		viewPager = (StaticViewPager) view.findViewById(R.id.player_view_pager);
		//adapter object to support viewpage
		pagerAdapter = new ViewPagerAdapter(getActivity());
		//set the adapter to the pager.
		viewPager.setAdapter(pagerAdapter);
		if(VisualizerFragment.randomNumber<=1)
		{
		VisualizerFragment.selectedIndex++;
		
		new Handler().postDelayed(new VisualizerStartRunnable(this), 50);
		}
		return view;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Capture ends with the page; startVisualizer makes a new Visualizer for the next one.
		if (visualizer != null) {
			visualizer.release();
			visualizer = null;
		}
	}
}
