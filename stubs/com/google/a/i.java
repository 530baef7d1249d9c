// Stands in for Gson under its shrunk name; hands on to com.google.gson.Gson.
package com.google.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class i {
    private final Gson gson = new Gson();

    public String a(Object src) {
        return gson.toJson(src);
    }

    public <T> T a(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
