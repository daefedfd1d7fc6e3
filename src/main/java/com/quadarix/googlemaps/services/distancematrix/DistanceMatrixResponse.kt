/*
 * Holds a distance matrix reply as Gson fills it through the @SerializedName fields, and converts
 * it into the shared MPDistanceMatrixResponse. The nested TextPair, element and row types follow
 * the reply's nesting: rows hold elements, and each element carries optional distance and duration
 * pairs. toMPDistanceMatrixResponse walks that tree in order, so row and element positions carry
 * over unchanged.
 */
package com.quadarix.googlemaps.services.distancematrix

import com.google.gson.annotations.SerializedName
import com.quadarix.core.MPDistanceMatrixResponse

internal class DistanceMatrixResponse {

    /**
     * A reading's display text and its value, both kept as strings; each is empty until parsed.
     */
    internal inner class TextPair {
        @SerializedName("text")
        var text: String = ""

        @SerializedName("value")
        var value: String = ""
    }

    internal inner class DistanceMatrixElement {
        @SerializedName("distance")
        var distance: TextPair? = null
            private set

        @SerializedName("duration")
        var duration: TextPair? = null
            private set

        @SerializedName("status")
        var status: String? = null
            private set

        @SerializedName("error_message")
        var errorMessage: String? = null
    }

    internal inner class Row {
        @SerializedName("elements")
        var elements: List<DistanceMatrixElement>? = null
            private set
    }

    /**
     * Both address lists are lateinit, so the reply must contain them before conversion, or
     * reading them throws.
     */
    @SerializedName("destination_addresses")
    lateinit var destinations: List<String>
        private set

    @SerializedName("origin_addresses")
    lateinit var origins: List<String>
        private set

    @SerializedName("rows")
    var rows: List<Row>? = null

    @SerializedName("error_message")
    var errorMessage: String? = null
    @SerializedName("status")
    lateinit var status: String

    fun toMPDistanceMatrixResponse(): MPDistanceMatrixResponse {
        val res = MPDistanceMatrixResponse(destinations, origins, status, errorMessage)

        if (rows != null) {
            for (rowsItem in rows!!) {
                // Each row must carry an elements list, because the !! here throws if a row
                // arrived without one.
                val eleRow: List<DistanceMatrixElement> = rowsItem.elements!!
                val elements: MutableList<MPDistanceMatrixResponse.DistanceMatrixElement> = ArrayList()
                for (ele in eleRow) {
                    var distance: MPDistanceMatrixResponse.TextPair? = null
                    var duration: MPDistanceMatrixResponse.TextPair? = null

                    // A missing distance or duration stays null in the converted element instead
                    // of becoming an empty pair.
                    if (ele.distance != null) {
                        distance = MPDistanceMatrixResponse.TextPair(ele.distance!!.text, ele.distance!!.value)
                    }

                    if (ele.duration != null) {
                        duration = MPDistanceMatrixResponse.TextPair(ele.duration!!.text, ele.duration!!.value)
                    }

                    elements.add(res.createElement(distance, duration, ele.status, ele.errorMessage) )
                }

                res.addElementRow(elements)
            }
        }

        return res
    }

}
