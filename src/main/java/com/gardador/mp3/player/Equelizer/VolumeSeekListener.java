/*
 * Sets the music stream volume to the slider's progress on every change, read as a volume index.
 * EqualizerFragment sizes the slider to the stream's maximum index and sets the static
 * audioManager before attaching this listener.
 */
package com.gardador.mp3.player.Equelizer;

import android.media.AudioManager;
import android.widget.SeekBar;

final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * @param fragment The fragment that owns the volume slider
     */
    VolumeSeekListener(EqualizerFragment fragment) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        EqualizerFragment.audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC, (progress), 0);

    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    /* Intentionally blank */

    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    /* Intentionally blank */

    }
}
