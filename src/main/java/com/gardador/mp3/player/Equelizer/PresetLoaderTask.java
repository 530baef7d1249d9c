/*
 * Refreshes the fragment's preset spinner through updatePresetList; EqualizerFragment posts it 400
 * ms after building its view.
 */
package com.gardador.mp3.player.Equelizer;

final class PresetLoaderTask implements Runnable {

    private EqualizerFragment fragment;

    PresetLoaderTask(EqualizerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updatePresetList();
    }
}
