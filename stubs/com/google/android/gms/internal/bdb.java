// Stands in for an ads SDK internal: the store of the SDK's constants; a plain stand-in that keeps none.
package com.google.android.gms.internal;

import android.content.Context;

import org.json.JSONObject;

class bdb {

    static void a(Context context, JSONObject constants) {
    }
}
