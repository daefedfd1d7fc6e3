@file:JvmName("CameraPositionConverterKt")

package com.quadarix.googlemaps.converters

import com.google.android.gms.maps.model.CameraPosition
import com.quadarix.core.models.MPCameraPosition

/**
 * Kotlin extension shortcuts, as for the visible region.
 */
fun MPCameraPosition.toCameraPosition() = CameraPositionConverter.toCameraPosition(this)

fun CameraPosition.toMPCameraPosition() = CameraPositionConverter.toMPCameraPosition(this)
