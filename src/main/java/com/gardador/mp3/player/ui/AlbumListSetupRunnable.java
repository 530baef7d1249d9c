/*
 * Sets up the album screen of AlbumFragment. It starts the background album load and creates an ad
 * loader. It then binds the empty-state text, the grid and the ad container from rootView, and
 * attaches an AlbumAdapter over the shared album list along with click and touch listeners. It
 * reads fragment.rootView, so it must run only after that view has been inflated.
 */
package com.gardador.mp3.player.ui;

import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardador.mp3.player.AdLoader;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.adapter.AlbumAdapter;

final class AlbumListSetupRunnable implements Runnable {
    private AlbumFragment fragment;

    AlbumListSetupRunnable(AlbumFragment albumFragment) {
        fragment = albumFragment;
    }

    public final void run() {

        fragment.new LoadAlbumsTask().execute(new Void[0]);


        new AdLoader(fragment.getActivity());


        fragment.emptyView = ((TextView) fragment.rootView.findViewById(R.id.noplaylist));
        fragment.emptyView.setText("No any Album");
        fragment.albumGrid = (GridView) fragment.rootView.findViewById(R.id.listViewAlbum);
        fragment.albumGrid.setFastScrollEnabled(true);


        fragment.adContainer = (RelativeLayout) fragment.rootView.findViewById(R.id.layout);


        // The adapter is kept in a static field of AlbumFragment, so every instance of that
        // fragment shares it.
        AlbumFragment.albumAdapter = new AlbumAdapter(fragment.getActivity(), R.layout.custom_list, AlbumFragment.albums, false);

        fragment.albumGrid.setAdapter(AlbumFragment.albumAdapter);

        fragment.albumGrid.setOnItemClickListener(new AlbumGridClickListener(fragment));


        fragment.adContainer.setOnTouchListener(new AdTouchListener(fragment));


    }
}
