/*
 * Runnable that DeleteFileCallback posts to the song list's activity UI thread to refresh that
 * list's adapter after a deletion.
 */
package com.gardador.mp3.player.Object;

import com.gardador.mp3.player.ui.SongListFragment;

final class MainRefreshRunnable implements Runnable {
    MainRefreshRunnable(DeleteFileCallback callback) {
    }

    @Override
    public final void run() {
        SongListFragment.refreshAdapter();
    }
}
