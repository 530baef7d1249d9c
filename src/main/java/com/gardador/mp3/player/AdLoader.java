package com.gardador.mp3.player;

import android.content.Context;

import com.gardador.mp3.player.Object.MediaItem;
import com.gardador.mp3.player.c.PlayerApplication;
import com.google.android.gms.ads.c_2;

/**
 * Counts user actions toward the interstitial, as ui/AlbumListFragment.showInterstitialAd does;
 * ads only, no playback depends on it.
 */
public final class AdLoader {
    private Context context;
    private com.google.android.gms.ads.g interstitialAd;

    public AdLoader(Context context) {
        this.context = context;
    }

    public void showInterstitial() {
        PlayerApplication.count++;
        // Every 15th counted action requests an interstitial; the count is shared app-wide.
        if ((PlayerApplication.count % 15) == 0) {
            interstitialAd = new com.google.android.gms.ads.g(context);
            interstitialAd.a(android.support.b.a.e.g(context, "purchase_item"));
            interstitialAd.a(new c_2.a_2().a());
        }
    }

    /**
     * Shows the interstitial requested here once it has loaded; the track itself is played by the
     * service.
     */
    public void showInterstitialFor(String path, MediaItem item) {
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.b();
        }
    }
}
