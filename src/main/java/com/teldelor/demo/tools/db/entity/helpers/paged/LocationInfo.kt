/*
 * Joins whichever of city and country are non-null with ", ", so both null give an empty string.
 */
package com.teldelor.demo.tools.db.entity.helpers.paged

data class LocationInfo(
    val city: String?,
    val country: String?,
) {
    val value: String = listOfNotNull(city, country).joinToString()
}
