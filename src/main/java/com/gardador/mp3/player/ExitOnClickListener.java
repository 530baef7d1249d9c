/*
 * Neutral-button handler that finishes the activity it was built with and dismisses the dialog;
 * the context must be an Activity or the cast throws.
 */
package com.gardador.mp3.player;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

final class ExitOnClickListener implements DialogInterface.OnClickListener {
    private Context context;
    ExitOnClickListener(Context context) {
        this.context = context;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ((Activity)this.context).finish();
        dialog.dismiss();
    }
}
