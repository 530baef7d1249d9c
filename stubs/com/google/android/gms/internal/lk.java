// Stands in for an ads SDK internal: the owner of the "/loadSdkConstants" handler; a plain stand-in.
package com.google.android.gms.internal;

class lk {

    static void access$000(lk owner) {
    }

    static void a(ky request) {
    }
}
