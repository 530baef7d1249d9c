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
import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.adapter.ArtistAdapter;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

import java.util.ArrayList;

/**
 * Artist grid screen (tab 2): the artists of the media store in ArtistAdapter, held in
 * AppState.artists; a tap opens that artist's songs.
 */
public final class ArtistFragment extends android.support.v4.app.Fragment {

    private View rootView;
    GridView artistGrid;
    TextView emptyText;
    ArtistAdapter artistAdapter;

    /**
     * Loads the artists off the main thread and hands them to the grid's adapter.
     */
    public final class LoadArtistsTask extends AsyncTask<Void, Void, ArrayList> {

        /**
         * Runs on a background thread; the result is handed to onPostExecute on the main thread.
         */
        protected final ArrayList doInBackground(Void[] arg0) {
            return MediaLibrary.getArtists(getActivity());
        }

        protected final void onPostExecute(ArrayList artists) {
            super.onPostExecute(artists);
            if (!artists.isEmpty()) {
                emptyText.setVisibility(View.GONE);
                artistGrid.setVisibility(View.VISIBLE);
                // The adapter was built on AppState.artists, and ArtistClickListener indexes that
                // same list, so the two must stay in step.
                artistAdapter.replaceItems(artists, false);
            } else {
                emptyText.setVisibility(View.VISIBLE);
                artistGrid.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the songs of the tapped artist; the artist's name is in item.album.
     */
    final class ArtistClickListener implements AdapterView.OnItemClickListener {

        @Override
        public final void onItemClick(AdapterView parent, View view, int position, long id) {
            // The position is not bounds-checked against AppState.artists here.
            MediaItem artist = (MediaItem) AppState.artists.get(position);
            Intent intent = new Intent(getActivity(), flexibleactivity.class);
            intent.putExtra("albumname", artist.albumId);
            intent.putExtra("name", artist.album);
            // Type 2 marks an artist, the code restorePlaybackState uses for artist lists.
            intent.putExtra("type", 2);
            startActivity(intent);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Shares album_layout with the other grid screens; only the empty text and the adapter
        // differ.
        rootView = inflater.inflate(R.layout.album_layout, container, false);
        emptyText = (TextView) rootView.findViewById(R.id.noplaylist);
        emptyText.setText(R.string.tabs_no_artist);
        artistGrid = (GridView) rootView.findViewById(R.id.listViewAlbum);
        artistGrid.setFastScrollEnabled(true);
        artistAdapter = new ArtistAdapter(getActivity(), R.layout.custom_list, AppState.artists, false);
        artistGrid.setAdapter(artistAdapter);
        artistGrid.setOnItemClickListener(new ArtistClickListener());
        // Started after the adapter and listener are set, so onPostExecute finds both in place.
        new LoadArtistsTask().execute();
        return rootView;
    }
}
