/*
 * Task that deletes one audio file confirmed in a delete dialog and cleans up after it. If the
 * file is the current track, it first advances playback. It then removes the MediaStore entry, the
 * file on disk and the song's row in the playlist database, and closes the database that
 * DeleteFileClickListener opened. The song list or the flexible screen is refreshed on its UI
 * thread, chosen by the listener's refresh target, and SongActions.callback runs last. An
 * exception at any step skips all later steps.
 */
package com.gardador.mp3.player.Object;

import android.util.Log;

import com.async.task.Task;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;
import com.gardador.mp3.player.ui.SongListFragment;

import java.io.File;

final class DeleteFileCallback implements Task {
    private DeleteFileClickListener clickListener;
    private File file;
    private PlaylistDatabase database;
    private int which;

    DeleteFileCallback(DeleteFileClickListener clickListener, File file, PlaylistDatabase database, int which) {
        this.clickListener = clickListener;
        this.file = file;
        this.database = database;
        this.which = which;
    }

    @Override
    public final void run() {
        try {
            // If the song being deleted is the one at the current queue index, skip to the next
            // track before the file disappears; an empty queue has no current song to skip.
            if (AppState.currentIndex < AppState.items.size() && AppState.items.get(AppState.currentIndex).path.equalsIgnoreCase(this.clickListener.path)) {
                Log.e("pathmatch", "pathmatch");
                PlaybackControl.nextTrack(this.clickListener.context);
            }
            SongActions.deleteFromMediaStore(this.clickListener.context, this.clickListener.path);

            this.file.delete();

            database.deleteSongByPath(String.valueOf(this.clickListener.path));
            Log.e("deletevalue", String.valueOf(this.which));
            // This close completes the open made in DeleteFileClickListener before the task was
            // scheduled.
            database.close();
            // Refresh target 1 rebuilds the song list and 2 reloads the flexible screen; any other
            // value refreshes nothing. Views are touched only through runOnUiThread because this
            // code runs as a TaskExecutor task.
            if (this.clickListener.refreshTarget == 1) {
                SongListFragment.activity.runOnUiThread(new MainRefreshRunnable(this));

            } else if (this.clickListener.refreshTarget == 2) {
                flexibleactivity.activity.runOnUiThread(new FlexibleRefreshRunnable(this));
            }


            // Runs after the refresh has been posted, whatever the refresh target.
            SongActions.callback.invoke();


        } catch (Exception e) {

        }
    }
}
