/*
 * Handles the "/loadSdkConstants" message: a(target, map) converts the map, saves the result with
 * the stored context and passes the owner to lk.access$000. Whatever the outcome, it then detaches
 * from the target and passes the stored request to lk.a.
 */
package com.google.android.gms.internal;

import android.content.Context;

import java.util.Map;

import org.json.JSONException;

final class ll implements bho {
    private lk c;
    private Context a;
    private ky b;

    ll(lk owner, Context context, ky request) {
        this.c = owner;
        this.a = context;
        this.b = request;
    }

    @Override
    public final void a(sx target, Map map) {
        try {
            bdb.a(this.a, com.google.android.gms.ads.internal.at.e().a(map));
            lk.access$000(this.c);
        } catch (JSONException e) {
            os.b("Unable to save SDK Core Constants.", e);
        } finally {
            // The handler is removed again once the constants have been handled.
            target.n().b("/loadSdkConstants", this);
            lk.a(this.b);
        }
    }
}
