package com.gardador.mp3.player.Equelizer;

import android.os.Environment;
import android.util.Log;

import com.gardador.mp3.player.ui.EqualizerPreset;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * The five current band levels and the saved custom presets, kept as text in
 * "<external storage>/ Music Player New/": presets.txt holds one preset a line (the band levels
 * separated by commas, a space, then the name), lastState.txt one line of band levels.
 */
final class PresetStore {
    private short[] bandLevels = new short[5];
    private ArrayList<EqualizerPreset> presets = new ArrayList<>();

    private static File file(String name) {
        // The folder name starts with a space and must stay exactly as written, or existing files
        // are no longer found.
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/ Music Player New/" + name);
    }

    private static String join(short[] levels) {
        StringBuilder line = new StringBuilder();
        for (int x = 0; x < levels.length; x++) {
            // For example, levels {300, 0, -150} join to "300,0,-150".
            line.append(x == 0 ? "" : ",").append(levels[x]);
        }
        return line.toString();
    }

    private static short[] parse(String line) {
        String[] parts = line.split(",");
        short[] levels = new short[parts.length];
        for (int x = 0; x < parts.length; x++) {
            // A part that is not a number throws NumberFormatException, which neither loader
            // catches.
            levels[x] = Short.parseShort(parts[x].trim());
        }
        return levels;
    }

    private static void write(String name, String text) {
        File file = file(name);
        // Creates the folder first, because FileWriter cannot create a missing parent; a write
        // failure is only logged.
        file.getParentFile().mkdirs();
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.print(text);
        } catch (IOException ex) {
            Log.e("PresetStore", String.valueOf(ex));
        }
    }

    /**
     * Writes the custom presets; an empty list still creates the file.
     */
    public void savePresets() {
        StringBuilder text = new StringBuilder();
        for (EqualizerPreset preset : presets) {
            // The bands come before the first space, so a name may itself contain spaces and still
            // reads back whole.
            text.append(join(preset.getBands())).append(' ').append(preset.getName()).append('\n');
        }
        write("presets.txt", text.toString());
    }

    /**
     * Replaces the custom presets with the file's; a missing file gives none.
     */
    public void loadPresets() {
        presets = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file("presets.txt")))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isEmpty()) {
                    // Splits at the first space only; a line with no space gives a preset with an
                    // empty name.
                    String[] parts = line.split(" ", 2);
                    presets.add(new EqualizerPreset(parts.length > 1 ? parts[1] : "", parse(parts[0])));
                }
            }
        } catch (IOException ex) {
            Log.e("PresetStore", String.valueOf(ex));
        }
    }

    /**
     * Reads the band levels left last time; a bad file throws a RuntimeException.
     */
    public void loadLastState() {
        try (BufferedReader reader = new BufferedReader(new FileReader(file("lastState.txt")))) {
            // An empty file makes readLine return null, and parse then throws.
            short[] levels = parse(reader.readLine());
            // Copies at most five levels; a shorter line leaves the remaining bands at their
            // previous values.
            System.arraycopy(levels, 0, bandLevels, 0, Math.min(levels.length, bandLevels.length));
        } catch (IOException ex) {
            Log.e("PresetStore", String.valueOf(ex));
        }
    }

    public void saveState() {
        write("lastState.txt", join(bandLevels) + "\n");
    }

    public void setBandLevel(short band, short level) {
        // band must be 0 to 4; any other value throws ArrayIndexOutOfBoundsException.
        bandLevels[band] = level;
    }

    public short getBandLevel(short band) {
        return bandLevels[band];
    }

    public ArrayList<EqualizerPreset> getPresets() {
        // Returns the live list, so changes made through it are what savePresets writes.
        return presets;
    }

    public void addPreset(String name, short[] bands) {
        presets.add(new EqualizerPreset(name, bands));
    }

    public EqualizerPreset getPreset(short index) {
        return presets.get(index);
    }
}
