/*
 * Runnable that DeleteFileCallback posts to the flexible activity's UI thread to reload that
 * screen's songs after a deletion.
 */
package com.gardador.mp3.player.Object;

import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

final class FlexibleRefreshRunnable implements Runnable {
        FlexibleRefreshRunnable(DeleteFileCallback callback) {
        }

        @Override
        public final void run() {
            flexibleactivity.refreshSongs();
        }
    }
