// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core.models;

/** A map style as JSON. */
public class MPMapStyleOptions {
    private final String json;

    public MPMapStyleOptions(String json) {
        this.json = json;
    }

    public String getJson() { return json; }
}
