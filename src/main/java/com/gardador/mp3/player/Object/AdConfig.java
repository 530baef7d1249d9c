package com.gardador.mp3.player.Object;

import android.content.Context;

/**
 * Tells the lists whether every seventh entry is sponsored. No code creates a sponsored entry and
 * no ad is served, so the answer is always no.
 */
public final class AdConfig {

    public AdConfig(Context context) {
    }

    /**
     * Boxed, and ArtistAdapter unboxes it, so this must never return null.
     */
    public Boolean isAdsEnabled() {
        return Boolean.FALSE;
    }
}
