/*
 * Top-level response: a numeric code plus the data object holding the link.
 */
package com.teldelor.demo.tools.utils.links

import com.google.gson.annotations.SerializedName

internal class LinkHashResponse(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("data") val data: LinkHashLink? = null
)
