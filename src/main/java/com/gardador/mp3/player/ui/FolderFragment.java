package com.gardador.mp3.player.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.gardador.mp3.player.R;
import com.gardador.mp3.player.Object.AdConfig;
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.adapter.FolderAdapter;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

import java.util.ArrayList;

/**
 * Folder grid screen (tab 4): the folders holding audio files in FolderAdapter, held in
 * AppState.folders; a tap opens that folder's songs. The folder loader reads showAds.
 */
public final class FolderFragment extends android.support.v4.app.Fragment {

    public static Boolean showAds = null;
    private View rootView;
    GridView folderGrid;
    TextView emptyText;
    FolderAdapter folderAdapter;

    /**
     * Scans the folders off the main thread (filling the folder table) and hands them to the
     * grid's adapter.
     */
    public final class LoadFoldersTask extends AsyncTask<Void, Void, ArrayList> {

        protected final ArrayList doInBackground(Void[] arg0) {
            // Runs on a background thread; only onPostExecute touches the views.
            return MediaLibrary.getMusicFolders(getActivity());
        }

        protected final void onPostExecute(ArrayList folders) {
            super.onPostExecute(folders);
            // An empty result shows the no-folder text instead of the grid.
            if (!folders.isEmpty()) {
                emptyText.setVisibility(View.GONE);
                folderGrid.setVisibility(View.VISIBLE);
                // The adapter was built on AppState.folders, and FolderClickListener indexes that
                // list, so the two must stay in step.
                folderAdapter.replaceFolders(folders, false);
            } else {
                emptyText.setVisibility(View.VISIBLE);
                folderGrid.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the songs of the tapped folder; the folder's name is in item.album.
     */
    final class FolderClickListener implements AdapterView.OnItemClickListener {

        @Override
        public final void onItemClick(AdapterView parent, View view, int position, long id) {
            // The position is not bounds-checked against AppState.folders here.
            MediaItem folder = (MediaItem) AppState.folders.get(position);
            Intent intent = new Intent(getActivity(), flexibleactivity.class);
            intent.putExtra("albumname", folder.albumId);
            intent.putExtra("name", folder.album);
            // Type 4 marks a folder, the code restorePlaybackState uses for folder lists.
            intent.putExtra("type", 4);
            startActivity(intent);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.album_layout, container, false);
        // Set before the loader runs: getMusicFolders unboxes it for every folder.
        showAds = new AdConfig(getActivity()).isAdsEnabled();
        emptyText = (TextView) rootView.findViewById(R.id.noplaylist);
        emptyText.setText(R.string.tabs_no_folder);
        folderGrid = (GridView) rootView.findViewById(R.id.listViewAlbum);
        folderGrid.setFastScrollEnabled(true);
        // The grid shows whatever AppState.folders already holds until the task refills it.
        folderAdapter = new FolderAdapter(getActivity(), R.layout.custom_list, AppState.folders, false);
        folderGrid.setAdapter(folderAdapter);
        folderGrid.setOnItemClickListener(new FolderClickListener());
        // Started after the adapter and listener are set, so onPostExecute finds both in place.
        new LoadFoldersTask().execute();
        return rootView;
    }
}
