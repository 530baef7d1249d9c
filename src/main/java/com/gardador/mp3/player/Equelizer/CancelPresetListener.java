package com.gardador.mp3.player.Equelizer;

import android.content.DialogInterface;

/**
 * Negative button of the save dialog; choosing it saves nothing.
 */
final class CancelPresetListener implements DialogInterface.OnClickListener {

    /**
     * @param fragment The fragment that calls the cancel button
     */
    CancelPresetListener(EqualizerFragment fragment) {
        //no implementation

    }

    @Override
    public void onClick(DialogInterface dialog,
                        int whichButton) {
		/* Intentionally blank */

    }

}
