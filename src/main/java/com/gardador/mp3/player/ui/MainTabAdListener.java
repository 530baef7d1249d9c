package com.gardador.mp3.player.ui;

import android.content.Context;

import com.gardador.mp3.player.c.AdListenerBase;

/**
 * Ad listener for MainTabFragment; shows the fragment's interstitial once it reports it is ready.
 */
final class MainTabAdListener extends AdListenerBase {

    private MainTabFragment fragment;

    MainTabAdListener(MainTabFragment mainTabFragment, Context context) {
        super(context);
        this.fragment = mainTabFragment;
    }

    @Override
    public final void onAdLoaded() {
        // The base class handles the callback first, and only then is the ad shown.
        super.onAdLoaded();

        // show() is called only after isLoaded() returns true.
        if (this.fragment.interstitialAd.isLoaded()) {
            this.fragment.interstitialAd.show();
        }
    }

    /**
     * A failed load only reaches the base class; interstitialAd stays as it was and nothing is
     * shown.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);


    }

}
