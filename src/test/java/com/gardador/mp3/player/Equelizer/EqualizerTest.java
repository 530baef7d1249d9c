/*
 * Robolectric tests of the equalizer fragment opened from the main screen's side menu. Slider and
 * preset changes are checked against the static EqualizerFragment.equalizer and the system music
 * volume. A saved preset is checked to survive a restart. setUp launches the app, and startApp can
 * run again after Host.start, which resets the app statics but leaves preferences and databases
 * alone.
 */
package com.gardador.mp3.player.Equelizer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.gardador.mp3.player.Activity.MainActivity;
import com.gardador.mp3.player.Host;
import com.gardador.mp3.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The equalizer, shown over the tabs from the main screen's side menu.
 */
@RunWith(RobolectricTestRunner.class)
public class EqualizerTest {
    /**
     * Slider ids in band order; band(i) indexes this array, so i runs from 0 to 4.
     */
    private static final int[] BANDS = {R.id.vsb_1, R.id.vsb_2, R.id.vsb_3, R.id.vsb_4, R.id.vsb_5};
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void launch() {
        Host.start();
        startApp();
    }

    private void startApp() {
        controller = Host.launchMain();
        main = controller.get();
        Host.settleFor(1500);
    }

    private void openEqualizer() {
        ListView menu = (ListView) main.findViewById(R.id.main_menu_list);
        // Row 0 of the side menu is the equalizer entry.
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        // the preset spinner is filled 400 ms after the screen opens
        Host.settleFor(500);
    }

    private SeekBar band(int band) {
        return (SeekBar) main.findViewById(BANDS[band]);
    }

    private Spinner presets() {
        return (Spinner) main.findViewById(R.id.spinner);
    }

    /**
     * 100 ms lets the spinner's selection listener run and apply the preset.
     */
    private void choosePreset(int position) {
        presets().setSelection(position);
        Host.settleFor(100);
    }

    @Test
    public void slidersSetTheBandLevelAndTheMusicVolume() {
        openEqualizer();
        // Progress 2000 gives level 500; together with 1800 to 300, 2200 to 700 and 900 to -600
        // below, the level is progress minus 1500.
        band(1).setProgress(2000);
        assertEquals(500, EqualizerFragment.equalizer.getBandLevel((short) 1));

        ((SeekBar) main.findViewById(R.id.vol_1)).setProgress(4);
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void builtInPresetIsApplied() {
        openEqualizer();
        // Spinner position 3 is built-in preset 3, so the built-in presets fill the first
        // positions in their own order.
        choosePreset(3);
        assertEquals(3, EqualizerFragment.equalizer.getCurrentPreset());
    }

    @Test
    public void savedPresetIsListedAppliedAndKeptAfterRestart() {
        openEqualizer();
        band(0).setProgress(1800);
        main.findViewById(R.id.save).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("Mine");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.settle();
        // Ten entries come before the save, and the new name is appended at position 10.
        assertEquals(11, presets().getCount());
        assertEquals("Mine", presets().getItemAtPosition(10));

        // Moving band 0 to 1500, level 0, first proves that choosing the saved preset brings back
        // 1800, level 300, on both the equalizer and the slider.
        band(0).setProgress(1500);
        choosePreset(10);
        assertEquals(300, EqualizerFragment.equalizer.getBandLevel((short) 0));
        assertEquals(1800, band(0).getProgress());

        // Destroying the activity and calling Host.start clears the statics, so a name still
        // listed after relaunch must come from persistent storage.
        controller.pause().stop().destroy();
        Host.start();
        startApp();
        openEqualizer();
        assertEquals("Mine", presets().getItemAtPosition(10));
    }

    @Test
    public void reopenedEqualizerShowsTheLevelsLeft() {
        openEqualizer();
        band(2).setProgress(2200);
        band(4).setProgress(900);
        main.onBackPressed();
        Host.settle();
        // Back removes the equalizer fragment, so its sliders leave the view tree.
        assertTrue(main.findViewById(R.id.vsb_1) == null);

        openEqualizer();
        // Reopened, the sliders show the progress left before and the equalizer keeps the matching
        // levels.
        assertEquals(2200, band(2).getProgress());
        assertEquals(900, band(4).getProgress());
        assertEquals(700, EqualizerFragment.equalizer.getBandLevel((short) 2));
        assertEquals(-600, EqualizerFragment.equalizer.getBandLevel((short) 4));
    }
}
