/*
 * Adapts an MPTileProvider to the Google Maps TileProvider interface, converting each returned
 * tile through TileConverter.
 */
package com.quadarix.googlemaps.internal

import com.google.android.gms.maps.model.Tile
import com.quadarix.core.MPTileProvider
import com.quadarix.googlemaps.converters.internal.TileConverter

class TileProvider(private val mpTileProvider: MPTileProvider) :
    com.google.android.gms.maps.model.TileProvider {

    override fun getTile(x: Int, y: Int, zoom: Int): Tile {
        return mpTileProvider.getTile(x, y, zoom).let { TileConverter.toTile(it) }
    }
}
