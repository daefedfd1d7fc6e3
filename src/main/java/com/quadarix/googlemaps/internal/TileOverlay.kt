/*
 * Wraps a Google Maps TileOverlay behind MPITileOverlay, passing each call straight to the wrapped
 * overlay.
 */
package com.quadarix.googlemaps.internal

import com.quadarix.core.models.MPITileOverlay

class TileOverlay(private val tileOverlay: com.google.android.gms.maps.model.TileOverlay) : MPITileOverlay {

    override fun clearTileCache() {
        tileOverlay.clearTileCache()
    }

    /**
     * Two wrappers are equal when their overlays are. A wrapper also equals its raw overlay, and
     * hashCode matches that overlay's.
     */
    override fun equals(other: Any?): Boolean {
        if (other is TileOverlay) return tileOverlay == other.tileOverlay
        return tileOverlay.equals(other)
    }

    override fun hashCode(): Int {
        return tileOverlay.hashCode()
    }

    override fun isVisible(): Boolean {
        return tileOverlay.isVisible
    }

    override fun remove() {
        tileOverlay.remove()
    }

    override fun setVisible(visible: Boolean) {
        tileOverlay.isVisible = visible
    }

}
