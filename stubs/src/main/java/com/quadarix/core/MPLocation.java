// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

/** A location of the venue (room, stand, area) as loaded by the SDK. */
public class MPLocation {
    private final String locationId;
    private final String name;
    private final String type;
    private final String externalId;
    private final MPPoint point;

    public MPLocation(String locationId, String name, String type, String externalId, MPPoint point) {
        this.locationId = locationId;
        this.name = name;
        this.type = type;
        this.externalId = externalId;
        this.point = point;
    }

    public String getLocationId() { return locationId; }
    public String getName() { return name; }
    public String getType() { return type; }
    public String getExternalId() { return externalId; }
    public MPPoint getPoint() { return point; }
    public Integer getFloorIndex() { return point != null ? point.getFloorIndex() : null; }
}
