/*
 * Extension-function shorthands that forward to VisibleRegionConverter, exposed to Java under the
 * class name VisibleRegionConverterKt.
 */
@file:JvmName("VisibleRegionConverterKt")

package com.quadarix.googlemaps.converters

import com.google.android.gms.maps.model.VisibleRegion
import com.quadarix.core.models.MPVisibleRegion

fun VisibleRegion.toMPVisibleRegion() = VisibleRegionConverter.toMPVisibleRegion(this)

fun MPVisibleRegion.toVisibleRegion() = VisibleRegionConverter.toVisibleRegion(this)
