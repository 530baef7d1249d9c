/*
 * Saves a custom preset when Ok is pressed in the name dialog. The five current levels are read
 * from the static equalizer rather than the sliders, stored under the typed name and written out
 * with savePresets, and then the spinner is refilled.
 */
package com.gardador.mp3.player.Equelizer;

import android.content.DialogInterface;
import android.widget.EditText;

final class SavePresetConfirmListener implements DialogInterface.OnClickListener {

    private EqualizerFragment fragment;
    private EditText nameInput;

    SavePresetConfirmListener(EqualizerFragment fragment, EditText nameInput) {
        this.fragment = fragment;
        this.nameInput = nameInput;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int whichButton) {
        String name = nameInput.getText()
                .toString();
        short[] bands = new short[5];
        for (short x = 0; x < 5; x++) {
            bands[x] = EqualizerFragment.equalizer
                    .getBandLevel(x);
        }
        fragment.presetStore.addPreset(name, bands);
        fragment.presetStore.savePresets();
        fragment.updatePresetList();
    }
}
