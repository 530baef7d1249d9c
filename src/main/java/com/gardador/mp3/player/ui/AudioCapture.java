package com.gardador.mp3.player.ui;

import android.media.audiofx.Visualizer;

import java.util.Arrays;

/**
 * Captures what an audio session plays through android.media.audiofx.Visualizer: type 1 gives FFT
 * data, type 0 waveform data. Session 0 is the whole output mix.
 */
final class AudioCapture {
    private int type;
    private Visualizer visualizer;
    private byte[] rawData;
    private int[] formattedData;

    AudioCapture(int type, int size, int session) {
        this.type = type;
        this.formattedData = new int[size];
        this.rawData = new byte[size];
        try {
            visualizer = new Visualizer(session);
            int[] range = Visualizer.getCaptureSizeRange();
            // Clamps the requested size into the device range, e.g. a range of [128, 1024] with
            // size 2048 gives 1024. rawData follows this size, while formattedData keeps the
            // requested size.
            int captureSize = Math.max(range[0], Math.min(range[1], size));
            visualizer.setCaptureSize(captureSize);
            rawData = new byte[captureSize];
        } catch (RuntimeException e) {
            // No capture on this device or session: getFormattedData gives zeros.
            if (visualizer != null) {
                visualizer.release();
            }
            visualizer = null;
        }
    }

    public void start() {
        if (visualizer != null) {
            visualizer.setEnabled(true);
        }
    }

    public void stop() {
        if (visualizer != null) {
            visualizer.setEnabled(false);
        }
    }

    public void release() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
    }

    /**
     * The latest capture scaled by num/den: waveform samples centred on 0, FFT bytes as they are.
     * Gives zeros when nothing could be captured.
     */
    public int[] getFormattedData(int num, int den) {
        // Prefilled so that a capture which is off or fails reads as silence. 128 is the unsigned
        // waveform midpoint and 0 is the FFT zero.
        Arrays.fill(rawData, (byte) (type == 0 ? 128 : 0));
        try {
            if (visualizer != null && visualizer.getEnabled()) {
                if (type == 1) {
                    visualizer.getFft(rawData);
                } else {
                    visualizer.getWaveForm(rawData);
                }
            }
        } catch (RuntimeException e) {
        }
        // den must not be 0, or the division below throws ArithmeticException.
        Arrays.fill(formattedData, 0);
        // Stops at the shorter array, so entries past rawData.length stay 0.
        for (int i = 0; i < formattedData.length && i < rawData.length; i++) {
            if (type == 0) {
                // Waveform bytes are unsigned, 0..255, and are shifted to -128..127, e.g. 200 with
                // num 1 and den 2 gives (200-128)/2 = 36.
                formattedData[i] = (((int) rawData[i] & 0xFF) - 128) * num / den;
            } else {
                // FFT bytes are used signed, -128..127, before scaling.
                formattedData[i] = rawData[i] * num / den;
            }
        }
        return formattedData;
    }
}
