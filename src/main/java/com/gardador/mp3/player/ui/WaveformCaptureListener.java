/*
 * Passes each captured waveform buffer to a VisualizerView and asks it to redraw. FFT captures are
 * ignored, which matches the registration in WaveformFragment with waveform capture on and FFT
 * off.
 */
package com.gardador.mp3.player.ui;

import android.media.audiofx.Visualizer;

import com.gardador.mp3.player.Object.VisualizerView;

final class WaveformCaptureListener implements 	Visualizer.OnDataCaptureListener {
	private VisualizerView view;
	
	WaveformCaptureListener(VisualizerView view) {
		this.view = view;
	}
	
	@Override
	public final void onFftDataCapture(Visualizer visualizer, byte[] fft,
		int samplingRate) {
		
		}
		
	@Override
	public final void onWaveFormDataCapture(Visualizer visualizer,
			byte[] bytes, int samplingRate) {
		try
		{
			view.waveform = bytes;
			view.invalidate();
		}
		catch(NullPointerException e)
		{
			
		}}
}
