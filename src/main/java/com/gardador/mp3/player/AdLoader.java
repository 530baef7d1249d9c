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
        com.google.android.gms.ads.g requested = countAction(context,
                PreferenceHelper.getString(context, "purchase_item"), null);
        if (requested != null) {
            interstitialAd = requested;
        }
    }

    /**
     * Counts one user action, as ui/AlbumListFragment.showInterstitialAd does: every 15th counted
     * action (the count is shared app-wide) requests an interstitial with this unit id and
     * listener and returns it; otherwise null.
     */
    public static com.google.android.gms.ads.g countAction(Context context, String adUnit,
            com.google.android.gms.ads.a listener) {
        PlayerApplication.count++;
        if ((PlayerApplication.count % 15) != 0) {
            return null;
        }
        com.google.android.gms.ads.g interstitial = new com.google.android.gms.ads.g(context);
        interstitial.a(adUnit);
        interstitial.a(new c_2.a_2().a());
        if (listener != null) {
            interstitial.a(listener);
        }
        return interstitial;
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
