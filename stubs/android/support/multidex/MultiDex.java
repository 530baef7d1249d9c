// Stands in for the multidex support library: on API 21 and later the platform loads every dex file itself.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    public static void install(Context context) {
    }
}
