package com.gardador.mp3.player.ui;

import android.content.Context;

import com.gardador.mp3.player.callback.ActionCallback;

/**
 * Action callback that also shows the fragment's interstitial ad when a() reports it is ready.
 */
final class AudioPanelView extends ActionCallback {

    private MainTabFragment fragment;

    AudioPanelView(MainTabFragment mainTabFragment, Context context) {
        super(context);
        this.fragment = mainTabFragment;
    }

    @Override
    public final void a() {
        super.a();

        // b() is called only after a() returns true.
        if (this.fragment.interstitialAd.a()) {
            this.fragment.interstitialAd.b();
        }
    }

    @Override
    public final void a(int pos) {
        super.a(pos);


    }

}
