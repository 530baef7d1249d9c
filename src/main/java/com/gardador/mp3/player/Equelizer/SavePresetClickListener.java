/*
 * Opens a dialog asking for a preset name in an EditText. The same EditText goes to
 * SavePresetConfirmListener, which reads the name when Ok is pressed, while Cancel goes to
 * CancelPresetListener. Nothing is saved until Ok.
 */
package com.gardador.mp3.player.Equelizer;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

final class SavePresetClickListener implements View.OnClickListener {

    private EqualizerFragment fragment;

    SavePresetClickListener(EqualizerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());
        alert.setTitle("New Preset");
        alert.setMessage("Please enter a name for your preset.");
        final EditText input = new EditText(fragment.getActivity());
        alert.setView(input);
        alert.setPositiveButton("Ok", new SavePresetConfirmListener(fragment, input));
        alert.setNegativeButton("Cancel", new CancelPresetListener(fragment));
        alert.show();
    }

}
