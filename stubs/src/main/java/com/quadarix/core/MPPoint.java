// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import com.quadarix.core.models.MPLatLng;

/** A geographic point on a floor; as a location's geometry it has no area. */
public class MPPoint extends MPGeometry {
    private final double lat;
    private final double lng;
    private final int floorIndex;

    public MPPoint(double lat, double lng) {
        this(lat, lng, 0);
    }

    public MPPoint(double lat, double lng, int floorIndex) {
        this.lat = lat;
        this.lng = lng;
        this.floorIndex = floorIndex;
    }

    public double getLat() { return lat; }
    public double getLng() { return lng; }
    public int getFloorIndex() { return floorIndex; }
    public MPLatLng getLatLng() { return new MPLatLng(lat, lng); }

    @Override
    public float getArea() { return 0; }

    /** Great-circle distance in metres (haversine). */
    public double distanceTo(MPPoint other) {
        double dLat = Math.toRadians(other.lat - lat);
        double dLng = Math.toRadians(other.lng - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(other.lat)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * MPFastSphericalUtils.EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Initial heading from this point to the other, degrees clockwise from north. */
    public double angleBetween(MPPoint other) {
        double phi1 = Math.toRadians(lat);
        double phi2 = Math.toRadians(other.lat);
        double dLng = Math.toRadians(other.lng - lng);
        double y = Math.sin(dLng) * Math.cos(phi2);
        double x = Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLng);
        return Math.toDegrees(Math.atan2(y, x));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MPPoint)) return false;
        MPPoint p = (MPPoint) o;
        return p.lat == lat && p.lng == lng && p.floorIndex == floorIndex;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(lat, lng, floorIndex);
    }
}
