/*
 * Handles a dialog button click by opening this app's Play Store page, built from the package
 * name, then setting "dont_show_again" to true in the preferences given at construction and
 * dismissing the dialog.
 */
package com.gardador.mp3.player;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

final class RateAppListener implements DialogInterface.OnClickListener {
    private Context context;
    private SharedPreferences preferences;
    RateAppListener(Context context, SharedPreferences prefs) {
        this.context = context;
        this.preferences = prefs;
    }

    /**
     * Opens this app's store page, then stores the opt-out so the dialog is not shown again.
     */
    public final void onClick(DialogInterface dialog, int which) {
        this.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + this.context.getPackageName())));
        // commit() writes the flag synchronously, before the dialog is dismissed.
        this.preferences.edit().putBoolean("dont_show_again", true).commit();
        dialog.dismiss();
    }
}
