package com.gardador.mp3.player;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

import java.util.Arrays;

/**
 * A phone's Visualizer while a steady tone plays: the device limits that Robolectric leaves
 * unanswered (null and 0), waveform samples 64 above the middle line, and FFT bins of 40.
 * {@link #capturing} is the last one given a capture listener, for a test to deliver a capture;
 * {@link #released} tells whether the app released it.
 */
@Implements(Visualizer.class)
public class ShadowPlayingVisualizer extends ShadowVisualizer {
    public static ShadowPlayingVisualizer capturing;
    public boolean released;

    public ShadowPlayingVisualizer() {
        setSource(new VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                // 128 is the middle line of unsigned 8-bit samples. 128 + 64 = 192 is stored as
                // the signed byte -64.
                Arrays.fill(waveform, (byte) (128 + 64));
                return Visualizer.SUCCESS;
            }

            @Override
            public int getFft(byte[] fft) {
                Arrays.fill(fft, (byte) 40);
                return Visualizer.SUCCESS;
            }

            @Override
            public void release() {
                released = true;
            }
        });
    }

    @Implementation
    protected static int[] getCaptureSizeRange() {
        // The smallest and largest capture sizes, which Robolectric leaves unanswered.
        return new int[] {128, 1024};
    }

    @Implementation
    protected static int getMaxCaptureRate() {
        return 20000;
    }

    @Override
    @Implementation
    protected int setDataCaptureListener(Visualizer.OnDataCaptureListener listener, int rate,
            boolean waveform, boolean fft) {
        // Static, so a test reaches the visualizer without a reference from the app. A later
        // listener replaces an earlier one.
        capturing = this;
        return super.setDataCaptureListener(listener, rate, waveform, fft);
    }
}
