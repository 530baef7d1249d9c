/*
 * Run by WaveformFragment.onCreateView 50 ms after the pager gets its adapter, it starts waveform
 * capture on the page view tagged "vv_sea".
 */
package com.gardador.mp3.player.ui;

import android.util.Log;

import com.gardador.mp3.player.Object.WaveformView;

final class VisualizerStartRunnable implements Runnable {
	VisualizerStartRunnable(WaveformFragment owner) {
	}
	@Override
	public final void run() {
		Log.e("count0", String.valueOf( VisualizerFragment.randomNumber));
		WaveformFragment.startVisualizer((WaveformView) (WaveformFragment.viewPager.findViewWithTag("vv_sea")));
	}
}
