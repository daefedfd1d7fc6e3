/*
 * JSON shape parsed from LinkHashData.vars; selectedFilters is null when the key is absent.
 */
package com.teldelor.demo.tools.utils.links

import com.google.gson.annotations.SerializedName

data class LinksVars(
    @SerializedName("selectedFilters") val selectedFilters: List<LinkHashVar>?
)
