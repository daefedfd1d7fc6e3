// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

/** The view model of a location. */
public class MPLocationViewModel extends MPViewModel {
    public MPLocationViewModel(String id, MPGeometry geometry, MPPoint anchor) {
        super(id, geometry, anchor);
    }
}
