/*
 * Negative-button handler for the rate dialog: it sets dont_show_again in the given preferences,
 * then closes the dialog.
 */
package com.gardador.mp3.player;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class DontShowAgainListener implements DialogInterface.OnClickListener {
    private SharedPreferences preferences;
    DontShowAgainListener(SharedPreferences prefs) {
        this.preferences = prefs;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // commit() writes at once, so the next showRateDialog call already sees the flag and skips
        // the dialog.
        this.preferences.edit().putBoolean("dont_show_again", true).commit();
        dialog.dismiss();
    }
}
