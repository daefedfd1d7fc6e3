/*
 * Converts camera positions both ways between the Google Maps CameraPosition and the core
 * MPCameraPosition, copying bearing, target, tilt and zoom field by field and converting the
 * target point through the LatLng extension functions.
 */
package com.quadarix.googlemaps.converters

import com.google.android.gms.maps.model.CameraPosition
import com.quadarix.core.models.MPCameraPosition

object CameraPositionConverter {
    @JvmStatic
    fun toCameraPosition(mpCameraPosition: MPCameraPosition): CameraPosition =
        CameraPosition.builder()
            .bearing(mpCameraPosition.bearing)
            .target(mpCameraPosition.target.toLatLng())
            .tilt(mpCameraPosition.tilt)
            .zoom(mpCameraPosition.zoom)
            .build()

    @JvmStatic
    fun toMPCameraPosition(cameraPosition: CameraPosition): MPCameraPosition =
        MPCameraPosition.Builder()
            .setBearing(cameraPosition.bearing)
            .setTarget(cameraPosition.target.toMPLatLng())
            .setTilt(cameraPosition.tilt)
            .setZoom(cameraPosition.zoom)
            .build()
}
