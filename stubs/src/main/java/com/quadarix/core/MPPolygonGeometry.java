// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import com.quadarix.core.models.MPLatLng;
import java.util.List;

/** A polygon: the first path is the outer ring, the others are holes. */
public class MPPolygonGeometry extends MPGeometry {
    private final List<List<MPLatLng>> paths;

    public MPPolygonGeometry(List<List<MPLatLng>> paths) {
        this.paths = paths;
    }

    public List<List<MPLatLng>> getGmsPath() { return paths; }

    /** Area of the outer ring less the holes (shoelace on a local metric projection). */
    @Override
    public float getArea() {
        if (paths.isEmpty() || paths.get(0).isEmpty()) return 0f;
        double area = ringArea(paths.get(0));
        for (int i = 1; i < paths.size(); i++) area -= ringArea(paths.get(i));
        return (float) area;
    }

    private static double ringArea(List<MPLatLng> ring) {
        double cosLat = Math.cos(Math.toRadians(ring.get(0).getLat()));
        double sum = 0;
        for (int i = 0; i < ring.size(); i++) {
            MPLatLng a = ring.get(i);
            MPLatLng b = ring.get((i + 1) % ring.size());
            sum += Math.toRadians(a.getLng()) * cosLat * Math.toRadians(b.getLat())
                    - Math.toRadians(b.getLng()) * cosLat * Math.toRadians(a.getLat());
        }
        return Math.abs(sum) / 2 * MPFastSphericalUtils.EARTH_RADIUS * MPFastSphericalUtils.EARTH_RADIUS;
    }
}
