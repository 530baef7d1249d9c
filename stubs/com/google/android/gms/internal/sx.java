// Stands in for an ads SDK internal: the SDK web view, whose n() is its table of message handlers.
package com.google.android.gms.internal;

import java.util.HashMap;
import java.util.Map;

class sx {
    private final Map<String, bho> handlers = new HashMap<>();

    sx n() {
        return this;
    }

    void b(String path, bho handler) {
        handlers.remove(path, handler);
    }
}
