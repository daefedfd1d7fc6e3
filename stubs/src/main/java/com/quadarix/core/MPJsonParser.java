// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import com.google.gson.Gson;

/** Parses JSON into a model class; throws JsonSyntaxException on malformed input. */
public final class MPJsonParser {
    private static final Gson GSON = new Gson();

    private MPJsonParser() {}

    public static <T> T parse(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
