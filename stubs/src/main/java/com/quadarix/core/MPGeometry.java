// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

/** A location's shape; area in square metres orders markers and z-indices. */
public abstract class MPGeometry {
    public abstract float getArea();
}
