package com.gardador.mp3.player.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.R;
import com.gardador.mp3.player.adapter.PlaylistAdapter;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

/**
 * Playlist tab; the list view and its adapter are static because the playlist dialogs and the
 * add-to-playlist loops rebuild them from outside.
 */
public final class PlaylistFragment extends android.support.v4.app.Fragment {

    public static PlaylistAdapter adapter;
    public static ListView listView;
    private static Activity activity;
    private View rootView;

    /**
     * Reloads the saved playlists into a new adapter. Does nothing before the tab is built.
     */
    public static void refreshList() {
        try {
            // Before onCreateView, listView is null, so this throws before playlistNames is
            // touched and the old list stays.
            AppState.playlistNames = MediaLibrary.getPlaylists(listView.getContext());
            // The adapter is built over AppState.playlistNames itself, so a click position indexes
            // that list directly.
            adapter = new PlaylistAdapter(activity, R.layout.plylist_fragment, AppState.playlistNames);
            listView.setAdapter(adapter);
        } catch (NullPointerException e) {
        }
    }

    /**
     * A tapped playlist opens its songs (list type 5).
     */
    final class PlaylistClickListener implements AdapterView.OnItemClickListener {

        @Override
        public final void onItemClick(AdapterView parent, View view, int position, long id) {
            // position is valid only while AppState.playlistNames is the list held by the adapter;
            // refreshList keeps the two in step.
            MediaItem playlist = (MediaItem) AppState.playlistNames.get(position);
            Intent intent = new Intent(getActivity(), flexibleactivity.class);
            // The playlist's albumId is sent under "albumname" and its album field under "name".
            intent.putExtra("albumname", playlist.albumId);
            intent.putExtra("name", playlist.album);
            intent.putExtra("type", 5);
            startActivity(intent);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.main_playlist_fragment, container, false);
        activity = getActivity();
        listView = (ListView) rootView.findViewById(R.id.playlist_list);
        // The empty text shows whenever the list has no rows, whoever sets the adapter.
        listView.setEmptyView(rootView.findViewById(R.id.playlist_empty));
        listView.setOnItemClickListener(new PlaylistClickListener());
        // Runs after listView is assigned; an earlier call would return without loading anything.
        refreshList();
        return rootView;
    }
}
