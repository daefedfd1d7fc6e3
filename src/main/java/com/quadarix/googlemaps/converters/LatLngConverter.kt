/*
 * Extension functions that convert between the Google Maps types and the core's MP types. Bounds
 * are converted corner by corner through the point converters, and a list is converted element by
 * element, keeping its order.
 */
@file:JvmName("LatLngConverter")

package com.quadarix.googlemaps.converters

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPLatLngBounds

/**
 * Coordinates and bounds between Google Maps and the core, field by field.
 */
fun MPLatLng.toLatLng() = LatLng(lat, lng)

fun LatLng.toMPLatLng() = MPLatLng(latitude, longitude)

fun MPLatLngBounds.toLatLngBounds() = LatLngBounds(southWest.toLatLng(), northEast.toLatLng())

fun LatLngBounds.toMPLatLngBounds() = MPLatLngBounds(southwest.toMPLatLng(), northeast.toMPLatLng())

fun List<MPLatLng>.toLatLngList(): List<LatLng> = map { it.toLatLng() }
