/*
 * Maps core tile overlay settings onto a new Google Maps TileOverlayOptions, copying fade-in,
 * visibility, transparency and z-index, and wrapping the core tile provider in the internal
 * TileProvider class, which is what the options hand to Google Maps.
 */
package com.quadarix.googlemaps.converters.internal

import com.google.android.gms.maps.model.TileOverlayOptions
import com.quadarix.core.models.MPTileOverlayOptions
import com.quadarix.googlemaps.internal.TileProvider

internal object TileOverlayOptionsConverter {
    @JvmStatic
    fun toTileOverlayOptions(mpTileOverlayOptions: MPTileOverlayOptions): TileOverlayOptions =
        TileOverlayOptions()
            .fadeIn(mpTileOverlayOptions.fadeIn)
            .visible(mpTileOverlayOptions.isVisible)
            .tileProvider(TileProvider(mpTileOverlayOptions.tileProvider))
            .transparency(mpTileOverlayOptions.transparency)
            .zIndex(mpTileOverlayOptions.zIndex)

}
