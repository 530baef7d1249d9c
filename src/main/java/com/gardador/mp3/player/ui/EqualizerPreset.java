package com.gardador.mp3.player.ui;

/**
 * A named custom equalizer preset: one level per band.
 */
public final class EqualizerPreset {
    private String name;
    private short[] bands;

    public EqualizerPreset(String name, short[] bands) {
        this.name = name;
        // The array is stored as given, not copied, so later changes by the caller show through
        // getBands.
        this.bands = bands;
    }

    public String getName() {
        return name;
    }

    public short[] getBands() {
        return bands;
    }
}
