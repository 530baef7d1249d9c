/*
 * Handles taps on the genre grid. Each tap counts toward an interstitial and hides the soft
 * keyboard. It then either opens a store page for an ad entry, or starts flexibleactivity with the
 * tapped genre's id and name. Which list the position indexes depends on GenreFragment.searching,
 * which the search listener sets and onResume clears.
 */
package com.gardador.mp3.player.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.gardador.mp3.player.Object.AppState;
import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.Object.MediaLibrary;
import com.gardador.mp3.player.PreferenceHelper;
import com.gardador.mp3.player.flexiblelayout.flexibleactivity;

import java.util.ArrayList;

final class GenreClickListener implements AdapterView.OnItemClickListener {

    private GenreFragment fragment;

    @Override
    public final void onItemClick(AdapterView parent, View view, final int position,
                                  long id) {
        try {
            this.fragment.showInterstitialAd(PreferenceHelper.getString(this.fragment
                    .getActivity(), "purchase_item"));
            AppState.count = 3;
            // The keyboard is hidden only when some view holds focus, because its window token
            // comes from that focused view.
            if (fragment.getActivity()
                    .getCurrentFocus() != null) {
                InputMethodManager imm = (InputMethodManager)fragment.getActivity()
                        .getSystemService("input_method");
                imm.hideSoftInputFromWindow(
                        fragment.getActivity()
                                .getCurrentFocus()
                                .getWindowToken(), 0);
            }
            // ad entries open their store page instead of the genre
            if (GenreFragment.showAds && position % 7 == 0
                    && ((MediaItem) GenreFragment.albums.get(position)).selected == 1
                    && !GenreFragment.searching) {
                // Example: with ads on, position 14 gives 14 % 7 == 0, so a selected entry there
                // opens the store page built from its path.
                Intent intent = new Intent(
                        "android.intent.action.VIEW");
                String storeUrl = "https://play.google.com/store/apps/details?id="
                        + ((MediaItem) GenreFragment.albums.get(position)).path
                        + "&hl=en";
                intent.setData(Uri.parse(storeUrl));
                this.fragment.startActivity(intent);
            } else {
                AppState.albums = new ArrayList();
                // While searching, the position refers to the filtered grid, so it indexes
                // filteredAlbums. Otherwise the genre list is reloaded and stored in both
                // AppState.albums and GenreFragment.albums, so they match the grid.
                if (GenreFragment.searching) {
                    AppState.albums = fragment.filteredAlbums;

                } else {
                    AppState.albums = GenreFragment.albums = MediaLibrary
                            .getGenres(this.fragment.getActivity());

                }
                MediaItem genre = (MediaItem) AppState.albums.get(position);

                Log.e("getalbumposition",
                        ((MediaItem) AppState.albums.get(position)).album);
                Intent intent = new Intent(this.fragment.getActivity(),
                        flexibleactivity.class);
                intent.putExtra("albumname", genre.albumId);
                intent.putExtra("name", genre.album);
                // Type 3 matches the genre case among the list types that restorePlaybackState
                // reads back from preferences.
                intent.putExtra("type", 3);

                this.fragment.startActivity(intent);
            }
        } catch (IndexOutOfBoundsException e) {
            // A position past the end of the chosen list is only logged, so the tap does nothing.
            Log.e("dvfvdsfsfsdf", String.valueOf(e));
        } catch (Exception e) {
            Log.e("GenreClickListener", String.valueOf(e));
        }
    }

    GenreClickListener(GenreFragment fragment) {
        this.fragment = fragment;
    }
}
