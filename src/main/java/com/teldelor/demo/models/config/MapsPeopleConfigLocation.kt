package com.teldelor.demo.models.config

import com.google.android.gms.maps.model.LatLng
import td.c_2

data class MapsPeopleConfigLocation(
    @c_2(value = "lat")
    val latText: String? = null,
    @c_2(value = "lon")
    val lonText: String? = null
) {
    @delegate:Transient
    val lat by lazy {
        latText?.toDoubleOrNull()
    }

    @delegate:Transient
    val lon by lazy {
        lonText?.toDoubleOrNull()
    }

    /**
     * Null unless both texts parse as doubles, so "52.1" with "x" gives null, not a half-filled
     * point.
     */
    @delegate:Transient
    val latLng by lazy {
        lat?.let { lat->
            lon?.let {
                LatLng(lat, it)
            }
        }
    }
}
