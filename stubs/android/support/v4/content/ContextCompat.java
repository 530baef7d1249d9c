// Stands in for the support library's ContextCompat (not in support-v4 r7); the platform Context does the work.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {

    /**
     * Unlike the support library, which falls back to Resources.getColor below API 23, this needs
     * API 23.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
