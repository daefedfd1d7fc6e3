/*
 * Gives any object a log tag made from its class name, cut to 23 characters. Markers whose tag is
 * null are treated as absent by safeAccess and safeApply.
 */
@file:JvmName("UtilsKt")

package com.quadarix.googlemaps.internal

import com.google.android.gms.maps.model.Marker

internal val Any.TAG: String
    get() {
        return this::class.java.simpleName
            .run {
                if (this.length > 23) this.substring(0, 23) else this
            }
    }


internal fun Marker?.safeAccess(): Marker? = if (this?.tag != null) this else null

internal fun Marker?.safeApply(block: Marker.() -> Unit) {
    if (this != null && this.tag != null) {
        block.invoke(this)
    }
}
