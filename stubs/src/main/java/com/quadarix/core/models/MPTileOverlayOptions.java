// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core.models;

import com.quadarix.core.MPTileProvider;

/** A tile overlay to add to the map. */
public class MPTileOverlayOptions {
    public final MPTileProvider tileProvider;
    public boolean fadeIn = true;
    public boolean isVisible = true;
    public float transparency;
    public float zIndex;

    public MPTileOverlayOptions(MPTileProvider tileProvider) {
        this.tileProvider = tileProvider;
    }
}
