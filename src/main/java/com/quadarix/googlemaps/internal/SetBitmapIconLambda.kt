package com.quadarix.googlemaps.internal

import android.graphics.Bitmap
import y9.c_2
import y9.l_2

internal class SetBitmapIconLambda(private val bitmap: Bitmap?) : (l_2) -> Unit {
    /**
     * A null bitmap is passed through to c_2.a unchanged.
     */
    override fun invoke(marker: l_2) = marker.h(c_2.a(bitmap))
}
