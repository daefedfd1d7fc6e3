// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

/** A floor of a building. */
public class MPFloor {
    private final int floorIndex;
    private final String displayName;

    public MPFloor(int floorIndex, String displayName) {
        this.floorIndex = floorIndex;
        this.displayName = displayName;
    }

    public int getFloorIndex() { return floorIndex; }
    /** Floors stack by their index. */
    public int getZIndex() { return floorIndex; }
    public String getDisplayName() { return displayName; }
}
