// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import java.util.List;

/** Several polygons that make up one location. */
public class MPMultiPolygonGeometry extends MPGeometry {
    private final List<MPPolygonGeometry> polygons;

    public MPMultiPolygonGeometry(List<MPPolygonGeometry> polygons) {
        this.polygons = polygons;
    }

    public List<MPPolygonGeometry> toMPPolygonGeometries() { return polygons; }

    @Override
    public float getArea() {
        float area = 0f;
        for (MPPolygonGeometry polygon : polygons) area += polygon.getArea();
        return area;
    }
}
