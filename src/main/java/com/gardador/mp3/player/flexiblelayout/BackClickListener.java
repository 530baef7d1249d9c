/*
 * Click handler that closes the flexible layout screen. It first calls the activity's
 * interstitial-ad method with the stored "purchase_item" preference. It then resets the shared
 * static loadedState to 0, returns RESULT_OK with an empty intent, and finishes the activity with
 * a push-down animation.
 */
package com.gardador.mp3.player.flexiblelayout;

import android.app.Activity;
import android.content.Intent;
import com.gardador.mp3.player.PreferenceHelper;
import android.view.View;

import com.gardador.mp3.player.R;

/**
 * Closes the flexible layout screen with a successful result.
 */
final class BackClickListener implements View.OnClickListener {
    private flexibleactivity activity;

    BackClickListener(flexibleactivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        activity.showInterstitialAd(PreferenceHelper.getString(activity.getApplicationContext(), "purchase_item"));
        flexibleactivity.loadedState = 0;
        Intent returnIntent = new Intent();
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
        // The transition has to be set right after finish() so that the close uses the push-down
        // animation.
        activity.overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
    }

}
