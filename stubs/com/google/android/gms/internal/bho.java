// Stands in for an ads SDK internal: the handler type of the SDK web view's messages.
package com.google.android.gms.internal;

import java.util.Map;

interface bho {
    void a(sx target, Map map);
}
