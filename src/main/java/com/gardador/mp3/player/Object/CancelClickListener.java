/*
 * Dialog button listener that cancels the dialog, so its cancel listener fires as well as the
 * dismissal.
 */
package com.gardador.mp3.player.Object;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
