// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import com.quadarix.core.models.MPLatLng;

/** Equirectangular approximations around a reference latitude, exact enough within a venue. */
public class MPFastSphericalUtils {
    static final double EARTH_RADIUS = 6371009.0;
    private final double cosLat;

    public MPFastSphericalUtils(double referenceLat) {
        cosLat = Math.cos(Math.toRadians(referenceLat));
    }

    /** Metres between two points. */
    public double distance(MPLatLng from, MPLatLng to) {
        double dx = Math.toRadians(to.getLng() - from.getLng()) * cosLat;
        double dy = Math.toRadians(to.getLat() - from.getLat());
        return EARTH_RADIUS * Math.sqrt(dx * dx + dy * dy);
    }

    /** Heading from one point to the other, degrees clockwise from north. */
    public double bearing(MPLatLng from, MPLatLng to) {
        double dx = Math.toRadians(to.getLng() - from.getLng()) * cosLat;
        double dy = Math.toRadians(to.getLat() - from.getLat());
        return Math.toDegrees(Math.atan2(dx, dy));
    }

    /** The point at the given fraction of the way from one point to the other. */
    public static MPLatLng interpolate(MPLatLng from, MPLatLng to, double fraction) {
        return new MPLatLng(from.getLat() + (to.getLat() - from.getLat()) * fraction,
                from.getLng() + (to.getLng() - from.getLng()) * fraction);
    }
}
