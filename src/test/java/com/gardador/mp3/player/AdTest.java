/*
 * One Robolectric test of ad behaviour on the main screen, with an ad unit id stored in the
 * ConnectPreferences file. The first artist row must show the plain artist layout with its menu
 * and not the sponsored one. Counting genre taps from a reset counter, taps 1 to 14 must request
 * no interstitial, and tap 15 must request one for the stored unit that has not loaded. find walks
 * the view tree to locate a list by its adapter's class.
 */
package com.gardador.mp3.player;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Adapter;

import com.gardador.mp3.player.adapter.ArtistAdapter;
import com.gardador.mp3.player.adapter.GenreAdapter;
import com.gardador.mp3.player.c.PlayerApplication;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void fifteenthGenreTapRequestsAnInterstitialThatNeverShowsAndRowsAreNotSponsored() {
        Host.addSong("One", "Ann", "First", "Rock", 60000);
        Activity main = Host.launchMain().get();
        // The unit id is stored after launch but before the 1500 ms wait, and the request checked
        // later must carry it.
        main.getSharedPreferences("ConnectPreferences", 0).edit().putString("purchase_item", "unit-7").commit();
        Host.settleFor(1500);

        // Row 0 is where a sponsored entry would go: it shows the artist with its menu.
        AdapterView artists = find(main.getWindow().getDecorView(), ArtistAdapter.class);
        View row = artists.getAdapter().getView(0, null, artists);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imagegridmenu).getVisibility());
        assertNotEquals(View.VISIBLE, row.findViewById(R.id.sponserd_layout).getVisibility());

        AdapterView genres = find(main.getWindow().getDecorView(), GenreAdapter.class);
        // Resetting the tap counter and the last request makes the count start here, whatever
        // launching did.
        PlayerApplication.count = 0;
        InterstitialAd.lastRequested = null;
        // Taps 1 to 14, none of which may request an ad.
        for (int tap = 1; tap < 15; tap++) {
            genres.performItemClick(null, 0, 0);
            Host.settle();
        }
        assertNull(InterstitialAd.lastRequested);
        // The fifteenth tap.
        genres.performItemClick(null, 0, 0);
        Host.settle();
        assertNotNull(InterstitialAd.lastRequested);
        assertEquals("unit-7", InterstitialAd.lastRequested.adUnitId);
        assertFalse(InterstitialAd.lastRequested.isLoaded());
    }

    /**
     * Depth-first, returns the first AdapterView whose adapter is an instance of type, or null if
     * none is found.
     */
    private static AdapterView find(View view, Class<? extends Adapter> type) {
        if (view instanceof AdapterView && type.isInstance(((AdapterView) view).getAdapter())) {
            return (AdapterView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
