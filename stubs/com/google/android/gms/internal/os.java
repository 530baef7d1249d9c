// Stands in for an ads SDK internal: its error log.
package com.google.android.gms.internal;

import android.util.Log;

class os {

    static void b(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
