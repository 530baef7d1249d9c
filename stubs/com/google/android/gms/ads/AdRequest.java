// Stands in for the ads SDK's AdRequest and its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    // The SDK's "no fill" error code: the request went out and no ad came back.
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
