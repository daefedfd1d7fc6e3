/*
 * Wraps the link record found under the JSON key link.
 */
package com.teldelor.demo.tools.utils.links

import com.google.gson.annotations.SerializedName

data class LinkHashLink(
    @SerializedName("link") val link: LinkHashData? = null
)
