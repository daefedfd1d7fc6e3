/*
 * One selected filter; the JSON id and type keys fill value and filter, which become a QueryFilter
 * once.
 */
package com.teldelor.demo.tools.utils.links

import com.google.gson.annotations.SerializedName

class LinkHashVar(
    @SerializedName("id") val value: String? = null,
    @SerializedName("type") val filter: String? = null,
    @SerializedName("label") val label: String? = null
) {
    val filterType by lazy { QueryFilter.from(filter, value) }
}
