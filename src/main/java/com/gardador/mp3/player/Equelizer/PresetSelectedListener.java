/*
 * Applies the preset chosen in the equalizer spinner. Positions 0 to 9 are the equalizer's own
 * presets, applied with usePreset. Higher positions are custom presets at index position - 10 in
 * the store, so position 12 loads custom preset 2. Either way, the resulting levels are read back
 * from the equalizer into the store and the sliders.
 */
package com.gardador.mp3.player.Equelizer;

import android.view.View;
import android.widget.AdapterView;

final class PresetSelectedListener implements AdapterView.OnItemSelectedListener {

    private EqualizerFragment fragment;
    /**
     * Holds the adapter seen last; because it starts null, the first callback is skipped, and so
     * is the first after each refill, such as after saving a preset.
     */
    private Object filledAdapter;

    PresetSelectedListener(EqualizerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent,
                               View view, int position, long id) {
        // Filling the spinner selects its first entry by itself: no choice of the user, so the
        // restored levels stay.
        if (parent.getAdapter() != filledAdapter) {
            filledAdapter = parent.getAdapter();
            return;
        }
		/*
		 * Apply the selected preset to the equalizer and the sliders
		 */
        try {
            if (position <= 9) // standard preset
            {
                EqualizerFragment.equalizer.usePreset((short) (position));
                short[] bands = new short[5];
                for (short x = 0; x < 5; x++) {
                    bands[x] = EqualizerFragment.equalizer.getBandLevel(x);
                    fragment.presetStore.setBandLevel(x, bands[x]);
                    fragment.bandSeekBars[x].setProgress(bands[x] + 1500);
                }
            } else // custom preset
            {
                short[] bands = fragment.presetStore.getPreset(
                        (short) (position - 10)).getBands();
                // Only as many bands as the preset holds are written; the read-back below still
                // covers all five.
                for (short x = 0; x < bands.length; x++) {
                    EqualizerFragment.equalizer.setBandLevel(x, bands[x]);
                }
                short[] bands2 = new short[5];
                for (short x = 0; x < 5; x++) {
                    bands2[x] = EqualizerFragment.equalizer.getBandLevel(x);
                    fragment.presetStore.setBandLevel(x, bands2[x]);
                    fragment.bandSeekBars[x].setProgress(bands2[x] + 1500);
                }
            }

        } catch (UnsupportedOperationException ex) {

        }
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> arg0) {
		/* Intentionally blank */

    }
}
