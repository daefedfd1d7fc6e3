// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core.models;

public interface MPOnMarkerClickListener {
    boolean onMarkerClick(MPIMarker marker);
}
