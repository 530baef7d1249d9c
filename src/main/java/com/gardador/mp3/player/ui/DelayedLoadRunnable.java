package com.gardador.mp3.player.ui;

final class DelayedLoadRunnable implements Runnable {
    private AlbumListFragment fragment;

    @Override
    public final void run() {
        // The task is started before setupViews, which runs right away on this main thread, so the
        // grid and empty text exist before onPostExecute runs.
        AlbumListFragment.LoadAlbumsTask loadAlbumsTask = this.fragment.new LoadAlbumsTask();
        Void[] voidArr = new Void[0];
        loadAlbumsTask.execute(voidArr);
        this.fragment.setupViews();
    }

    DelayedLoadRunnable(AlbumListFragment localAlbumListFragment) {
        this.fragment = localAlbumListFragment;
    }
}
