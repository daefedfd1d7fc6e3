// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

/** A position fix. */
public class MPPositionResult implements MPPositionResultInterface {
    private final MPPoint point;
    private final float accuracy;
    private final Float bearing;

    public MPPositionResult(MPPoint point, float accuracy, Float bearing) {
        this.point = point;
        this.accuracy = accuracy;
        this.bearing = bearing;
    }

    @Override public MPPoint getPoint() { return point; }
    @Override public float getAccuracy() { return accuracy; }
    @Override public boolean hasBearing() { return bearing != null; }
    @Override public float getBearing() { return bearing != null ? bearing : 0f; }
}
