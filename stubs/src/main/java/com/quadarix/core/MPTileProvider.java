// Stands in for the map SDK core (com.quadarix.core), which no registry serves: only the members that
// the Google Maps adapter (com.quadarix.googlemaps) and the app call.
package com.quadarix.core;

import com.quadarix.core.models.MPTile;

/** Supplies the tiles of a tile overlay. */
public interface MPTileProvider {
    MPTile getTile(int x, int y, int zoom);
}
