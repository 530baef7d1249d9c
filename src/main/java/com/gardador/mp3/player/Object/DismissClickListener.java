/*
 * Dialog button listener that only dismisses the dialog, without firing its cancel listener.
 */
package com.gardador.mp3.player.Object;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
