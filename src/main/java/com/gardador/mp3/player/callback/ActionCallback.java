package com.gardador.mp3.player.callback;

import android.content.Context;

import com.gardador.mp3.player.c.AdListenerBase;

/**
 * The interstitial listener under the name the main tab's panel uses.
 */
public class ActionCallback extends AdListenerBase {

    public ActionCallback(Context context) {
        super(context);
    }
}
