// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core.models;

/** The four corners of the visible map and their bounds. */
public class MPVisibleRegion {
    private final MPLatLng farLeft;
    private final MPLatLng farRight;
    private final MPLatLng nearLeft;
    private final MPLatLng nearRight;
    private final MPLatLngBounds latLngBounds;

    public MPVisibleRegion(MPLatLng farLeft, MPLatLng farRight, MPLatLng nearLeft, MPLatLng nearRight, MPLatLngBounds latLngBounds) {
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.latLngBounds = latLngBounds;
    }

    public MPLatLng getFarLeft() { return farLeft; }
    public MPLatLng getFarRight() { return farRight; }
    public MPLatLng getNearLeft() { return nearLeft; }
    public MPLatLng getNearRight() { return nearRight; }
    public MPLatLngBounds getLatLngBounds() { return latLngBounds; }
}
