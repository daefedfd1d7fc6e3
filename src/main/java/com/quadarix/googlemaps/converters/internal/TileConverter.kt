/*
 * Builds a Google Maps Tile from an MPTile's width, height and data.
 */
package com.quadarix.googlemaps.converters.internal

import com.google.android.gms.maps.model.Tile
import com.quadarix.core.models.MPTile

internal object TileConverter {
    @JvmStatic
    fun toTile(mpTile: MPTile): Tile = Tile(mpTile.width, mpTile.height, mpTile.data)
}
