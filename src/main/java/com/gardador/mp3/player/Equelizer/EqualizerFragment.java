/*
 * Builds the equalizer screen: an Equalizer on the song player's audio session, a volume slider
 * bound to the music stream, five band sliders, a preset spinner and a save button. Band changes
 * go from a slider to BandSeekListener, then to presetStore and the equalizer. Preset choices go
 * from the spinner to PresetSelectedListener, then to the equalizer, and back into the store and
 * sliders. The equalizer and audioManager are static so the listener classes can reach them, so
 * onCreateView must run first. PresetLoaderTask fills the spinner 400 ms later, and the store's
 * state is saved on destroy.
 */
package com.gardador.mp3.player.Equelizer;

import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.SongService;
import com.gardador.mp3.player.ui.EqualizerPreset;

import java.io.File;

public final class EqualizerFragment extends Fragment {
    /**
     * Static fields outlive the fragment; each onCreateView replaces them, and the listener
     * classes read equalizer and audioManager through the class.
     */
    private static Spinner presetSpinner;
    public static SeekBar volumeSeekBar;
    public static AudioManager audioManager;
    public static Equalizer equalizer;
    PresetStore presetStore;
    /**
     * Interface variables
     */
    SeekBar bandSeekBars[] = new SeekBar[5];
    /**
     * Spinner entries by position: 0 to 9 come from equalizer.getPresetName, and custom presets
     * follow from 10 on, in store order.
     */
    String[] presetNames;
    private ImageButton saveButton;
    private View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                        ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.equalizer, container, false);
        Log.e("equalizerdsdsa", "equalizer");
        // The previous screen's Equalizer is released before this screen makes its own.
        if (equalizer != null) {
            equalizer.release();
        }
        try {
            // Priority 0 on the player's session; any RuntimeException, including a
            // NullPointerException from an absent player, falls back to priority 10000 on session
            // 0, the global output mix.
            equalizer = new Equalizer(0, SongService.mediaPlayer.getAudioSessionId());
        } catch (RuntimeException ex) {
            equalizer = new Equalizer(10000, 0);
        }

        try {
            for (short x = 0; x < 5; x++) {
                // Levels are in millibels; these values are overwritten through the slider
                // listener when a slider's progress changes below. A RuntimeException skips the
                // remaining bands and setEnabled.
                equalizer.setBandLevel(x, (short) 5);
            }
            equalizer.setEnabled(true);
        } catch (RuntimeException ex) {

        }

        ArrayAdapter adapter = ArrayAdapter.createFromResource(getActivity(), R.array.percent_array, R.layout.my_spinner_textview);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        volumeSeekBar = (SeekBar) rootView.findViewById(R.id.vol_1);
        try {
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
            // Progress is a stream volume index from 0 to the stream maximum, the same unit
            // VolumeSeekListener passes to setStreamVolume.
            volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
            volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            volumeSeekBar.setKeyProgressIncrement(1);
            volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(EqualizerFragment.this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        /*
		 * Create the preset store and save the presets file if it does not exist yet
		 */
        presetStore = new PresetStore();
        File sdCard = Environment.getExternalStorageDirectory();
        File file = new File(sdCard.getAbsolutePath() + "/ Music Player New/presets.txt");
        // savePresets runs only when presets.txt is missing, and loadPresets runs after it in both
        // cases.
        if (!file.exists()) {
            presetStore.savePresets();
        }
        presetStore.loadPresets();
		/*
		 * Read the last saved band state, or reset the bands if there is none.
		 */
        file = new File(sdCard.getAbsolutePath() + "/ Music Player New/lastState.txt");
        try {
            // Without lastState.txt, every band in the store is set to 0, meaning no boost or cut;
            // a RuntimeException leaves the store as it was.
            if (!file.exists()) {
                for (short x = 0; x < 5; x++) {
                    presetStore.setBandLevel(x, (short) 0);
                }
            } else {
                presetStore.loadLastState();
            }
        } catch (RuntimeException ex) {

        }
		/*
		 * Setup the controls
		 */
        bandSeekBars[0] = (SeekBar) rootView.findViewById(R.id.vsb_1);
        bandSeekBars[1] = (SeekBar) rootView.findViewById(R.id.vsb_2);
        bandSeekBars[2] = (SeekBar) rootView.findViewById(R.id.vsb_3);
        bandSeekBars[3] = (SeekBar) rootView.findViewById(R.id.vsb_4);
        bandSeekBars[4] = (SeekBar) rootView.findViewById(R.id.vsb_5);
        presetSpinner = (Spinner) rootView.findViewById(R.id.spinner);
        saveButton = (ImageButton) rootView.findViewById(R.id.save);
		/*
		 *  Initialize the band sliders to max 3000 for finer control
		 *  Also set the default progress to the store value
		 */
        for (int x = 0; x < 5; x++) {
            // Sliders hold level + 1500, so 0 to 3000 covers levels -1500 to 1500: a stored -300
            // becomes progress 1200. The listener is attached before setProgress, so each changed
            // value also reaches the equalizer.
            bandSeekBars[x].setMax(3000);
            bandSeekBars[x].setOnSeekBarChangeListener(new BandSeekListener());
            bandSeekBars[x].setProgress(presetStore.getBandLevel((short) x) + 1500);
        }
		/*
		 *  Handle the save button
		 */
        saveButton.setOnClickListener(new SavePresetClickListener(this));
        // The Handler posts to the thread running onCreateView; the spinner is filled only after
        // this delay, once the view has been returned.
        Handler handler = new Handler();
        handler.postDelayed(new PresetLoaderTask(this), 400);

        // The spinner is still empty here; PresetSelectedListener skips the selection that filling
        // it makes.
        presetSpinner.setOnItemSelectedListener(new PresetSelectedListener(this));
        return rootView;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        Log.e("menusiz", String.valueOf(menu.size()));
        // Clearing removes every item already in the menu, so this screen shows no options items.
        menu.clear();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        return super.onOptionsItemSelected(item);
    }

    /**
     * Updates the preset spinner with all known presets.
     */
    public final void updatePresetList() {
        try {
            // With three custom presets the array has 13 entries, with the customs at 10 to 12;
            // PresetSelectedListener subtracts 10 to find them again. A NullPointerException
            // leaves the spinner's previous adapter in place.
            presetNames = new String[10 + presetStore.getPresets().size()];
            for (short x = 0; x < 10; x++) {
                presetNames[x] = equalizer.getPresetName(x);
            }
            for (short x = 0; x < presetStore.getPresets().size(); x++) {
                presetNames[x + 10] = ((EqualizerPreset) presetStore.getPresets().get(x)).getName();
            }
            // Each call creates a new adapter, so PresetSelectedListener treats every refill as a
            // new fill.
            presetSpinner.setAdapter(new PresetAdapter(getActivity(), R.layout.customspinner, presetNames));

        } catch (NullPointerException ex) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e("onresumefragment123eq", "onresumefragment");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Log.e("ondestroyfragment", "ondestroyfragment");
        // State is saved here; onCreateView restores it with loadLastState only when lastState.txt
        // exists.
        presetStore.saveState();
    }

    /**
     * Shows each presetNames entry in the customspinner layout, using the same view for the closed
     * spinner and its dropdown.
     */
    public final class PresetAdapter extends ArrayAdapter {

        private Context context;
        private EqualizerFragment fragment;

        /**
         * @param context        The context of the fragment that calls the Array Adapter
         * @param resource       The xml for the layout
         * @param presetNamesAll The string values
         */
        public PresetAdapter(Context context, int resource, String[] presetNamesAll) {
            super(context, R.layout.customspinner, presetNamesAll);
            this.context = context;
            this.fragment = EqualizerFragment.this;
        }

        @Override
        public View getDropDownView(int position, android.view.View convertView, ViewGroup parent) {
            return createItemView(position, parent);
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createItemView(position, parent);
        }

        /**
         * Inflates a new view on every call rather than reusing convertView, and reads the name
         * from the fragment's current presetNames.
         */
        private View createItemView(int position, ViewGroup parent) {
            /**
             * Get the expanded layout
             */
            View customSpinnerView = LayoutInflater.from(context).inflate(R.layout.customspinner, parent, false);
            /**
             * Show the preset name for this position
             */
            ((TextView) customSpinnerView.findViewById(R.id.text_main_seen)).setText(this.fragment.presetNames[position]);
            customSpinnerView.findViewById(R.id.left_pic);
            if (this.fragment.presetNames[position].equalsIgnoreCase("normal")) {

            } else if (this.fragment.presetNames[position].equalsIgnoreCase("classical")) {

            } else if (this.fragment.presetNames[position].equalsIgnoreCase("dance")) {

            } else if (this.fragment.presetNames[position].equalsIgnoreCase("flat")) {

            } else if (this.fragment.presetNames[position].equalsIgnoreCase("folk")) {

            } else if (this.fragment.presetNames[position].equalsIgnoreCase("heavy metal")) {

            } else if (this.fragment.presetNames[position].equalsIgnoreCase("hip hop")) {

            } else if (this.fragment.presetNames[position].equalsIgnoreCase("jazz")) {

            } else if (this.fragment.presetNames[position].equalsIgnoreCase("pop")) {

            } else if (this.fragment.presetNames[position].equalsIgnoreCase("rock")) {

            } else {

            }
            return customSpinnerView;
        }
    }

    /**
     * Applies band slider changes to the preset store and the equalizer
     */
    public final class BandSeekListener implements SeekBar.OnSeekBarChangeListener {


        private EqualizerFragment fragment;

        public BandSeekListener() {
            this.fragment = EqualizerFragment.this;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Converts progress back to a level: 2100 gives 600, and 0 gives -1500.
            progress = progress - 1500;
            try {
                for (short x = 0; x < 5; x++) {
                    // The bar is matched against the five sliders, and the level goes to both the
                    // store and the equalizer. An UnsupportedOperationException is logged; other
                    // exceptions propagate.
                    if (seekBar.equals(this.fragment.bandSeekBars[x])) {
                        this.fragment.presetStore.setBandLevel(x, (short) progress);
                        equalizer.setBandLevel(x, (short) progress);
                    }
                }
            } catch (UnsupportedOperationException ex) {

                Log.e("UnsupportedOperationException", "UnsupportedOperationException");
            }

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

}
