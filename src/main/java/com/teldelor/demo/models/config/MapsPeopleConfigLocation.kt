/*
 * Holds a MapsPeople start position as latitude and longitude text from JSON, parsing it lazily,
 * once, into numbers and a LatLng.
 */
package com.teldelor.demo.models.config

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

data class MapsPeopleConfigLocation(
    @SerializedName(value = "lat")
    val latText: String? = null,
    @SerializedName(value = "lon")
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

    @delegate:Transient
    val latLng by lazy {
        // Non-numeric or missing text in either field gives null instead of a LatLng.
        lat?.let { lat->
            lon?.let {
                LatLng(lat, it)
            }
        }
    }
}
