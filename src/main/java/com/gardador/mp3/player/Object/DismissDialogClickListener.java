/*
 * View click listener that holds one AlertDialog and dismisses it on any click of the view it is
 * attached to.
 */
package com.gardador.mp3.player.Object;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    private AlertDialog dialog;


    DismissDialogClickListener(AlertDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        this.dialog.dismiss();


    }

}
