// Stands in for the ads SDK's ad listener under its shrunk name: a() when an ad has loaded, a(int) when loading failed.
package com.google.android.gms.ads;

public abstract class a {

    public void a() {
    }

    public void a(int errorCode) {
    }
}
