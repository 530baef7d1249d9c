// Stands in for the ads SDK's InterstitialAd: a plain stand-in that serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    // The last interstitial asked to load, so a host can see what was requested.
    public static InterstitialAd lastRequested;

    public String adUnitId;
    public AdRequest request;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Loading answers later, as the SDK does, so a listener set after this call still hears it.
    public void loadAd(AdRequest request) {
        // The SDK throws IllegalStateException here if no ad unit id is set; this stub doesn't.
        this.request = request;
        lastRequested = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Nothing loads here, so there is never an ad to show.
    public void show() {
    }
}
