// Stands in for the ads SDK's interstitial ad under its shrunk name: a plain stand-in that serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class g {
    // The SDK's "no fill" error code: the request went out and no ad came back.
    public static final int ERROR_CODE_NO_FILL = 3;
    // The last interstitial asked to load, so a host can see what was requested.
    public static g lastRequested;

    public String adUnitId;
    public c_2 request;
    private a listener;
    private boolean loaded;

    public g(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Loading answers later, as the SDK does, so a listener set after this call still hears it.
    public void a(c_2 request) {
        this.request = request;
        lastRequested = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public boolean a() {
        return loaded;
    }

    // Nothing loads here, so there is never an ad to show.
    public void b() {
    }
}
