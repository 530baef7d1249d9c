package com.gardador.mp3.player.Object;

import android.content.Context;
import android.content.DialogInterface;

import com.async.executor.TaskExecutor;

import java.io.File;

/**
 * Handles the confirm button of a delete dialog. The refresh target is not a list index: 1
 * refreshes the song list, 2 refreshes the flexible screen.
 */
final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final String path;
    final int refreshTarget;

    DeleteFileClickListener(Context context, String path, int refreshTarget) {
        this.context = context;
        this.path = path;
        this.refreshTarget = refreshTarget;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The database is opened here and, for a file, closed by DeleteFileCallback after the row
        // is removed.
        PlaylistDatabase database = new PlaylistDatabase(this.context);
        database.open();
        File file = new File(this.path);

        // Nothing is scheduled for a missing path or a directory, so the database is closed here.
        if (file.exists() && file.isFile()) {
            TaskExecutor.prepare();
            // Passes the dialog button id on as the callback's which; the refresh target is read
            // from this listener instead.
            TaskExecutor.execute(new DeleteFileCallback(this, file, database, which));
        } else {
            database.close();
        }

    }
}
