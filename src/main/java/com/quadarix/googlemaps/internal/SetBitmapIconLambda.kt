/*
 * Marker function that replaces a marker's icon with one bitmap, wrapping it in a new descriptor
 * on each call.
 */
package com.quadarix.googlemaps.internal

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker

internal class SetBitmapIconLambda(private val bitmap: Bitmap) : (Marker) -> Unit {
    /**
     * Sets the marker's icon to the bitmap.
     */
    override fun invoke(marker: Marker) = marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
}
