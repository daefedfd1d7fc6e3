// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import android.util.Range;

/** z-index bands: polygons below the selection overlay (20000), 2D models above it, markers below routes (30500). */
public final class MPConstants {
    public static final Range<Float> ZINDEX_RANGE_FOR_POLYGON_OVERLAYS = new Range<>(10000f, 19999f);
    public static final Range<Float> ZINDEX_RANGE_FOR_2D_MODELS = new Range<>(20001f, 25000f);
    public static final Range<Float> ZINDEX_RANGE_FOR_LOCATION_MARKERS = new Range<>(25001f, 30000f);

    private MPConstants() {}
}
