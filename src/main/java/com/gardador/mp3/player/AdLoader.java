package com.gardador.mp3.player;

import android.content.Context;

import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.c.PlayerApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Counts user actions toward the interstitial, as ui/GenreFragment.showInterstitialAd does;
 * ads only, no playback depends on it.
 */
public final class AdLoader {
    private Context context;
    private InterstitialAd interstitialAd;

    public AdLoader(Context context) {
        this.context = context;
    }

    public void showInterstitial() {
        // Uses the ad unit id stored under "purchase_item" and no listener, so load results are
        // not reported back here.
        InterstitialAd requested = countAction(context,
                PreferenceHelper.getString(context, "purchase_item"), null);
        // A null result keeps the previously requested interstitial, so showInterstitialFor may
        // still show that older ad once it has loaded.
        if (requested != null) {
            interstitialAd = requested;
        }
    }

    /**
     * Counts one user action, as ui/GenreFragment.showInterstitialAd does: every 15th counted
     * action (the count is shared app-wide) requests an interstitial with this unit id and
     * listener and returns it; otherwise null.
     */
    public static InterstitialAd countAction(Context context, String adUnit,
            AdListener listener) {
        // The counter is shared with every caller, so actions on any screen count toward the next
        // ad; counts 15, 30 and 45 each request one.
        PlayerApplication.count++;
        // Returns null on 14 of every 15 calls.
        if ((PlayerApplication.count % 15) != 0) {
            return null;
        }
        InterstitialAd interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(adUnit);
        interstitial.loadAd(new AdRequest.Builder().build());
        if (listener != null) {
            interstitial.setAdListener(listener);
        }
        return interstitial;
    }

    /**
     * Shows the interstitial requested here once it has loaded; the track itself is played by the
     * service.
     */
    public void showInterstitialFor(String path, MediaItem item) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
