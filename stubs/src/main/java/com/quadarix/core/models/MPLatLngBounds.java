// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core.models;

/** A box given by its south-west and north-east corners. */
public class MPLatLngBounds {
    private final MPLatLng southWest;
    private final MPLatLng northEast;

    public MPLatLngBounds(MPLatLng southWest, MPLatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public MPLatLng getSouthWest() { return southWest; }
    public MPLatLng getNorthEast() { return northEast; }
}
