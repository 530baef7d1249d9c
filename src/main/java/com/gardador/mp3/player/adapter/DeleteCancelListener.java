/*
 * Handles the Cancel button of the delete-playlist dialog by doing nothing, so the dialog simply
 * closes.
 */
package com.gardador.mp3.player.adapter;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener
{
    DeleteCancelListener(PlaylistMenuItemListener owner)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
