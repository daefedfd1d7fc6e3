// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

/** A position fix: point, accuracy in metres and an optional bearing. */
public interface MPPositionResultInterface {
    MPPoint getPoint();
    float getAccuracy();
    boolean hasBearing();
    float getBearing();
}
