// Stands in for an ads SDK internal: the accessor of its JSON helper.
package com.google.android.gms.ads.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class at {

    public static at e() {
        return new at();
    }

    public JSONObject a(Map map) throws JSONException {
        return new JSONObject(map);
    }
}
