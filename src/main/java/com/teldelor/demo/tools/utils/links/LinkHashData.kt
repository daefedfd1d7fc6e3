/*
 * Holds one link record; its vars string is URL-decoded and parsed as JSON into the selected
 * filter list.
 */
package com.teldelor.demo.tools.utils.links

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class LinkHashData(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("hash_str") val hash: String? = null,
    @SerializedName("vars") val vars: String? = null
) {
    /**
     * The list is null when vars is null or when decoding or parsing throws, and it is computed
     * once.
     */
    val list by lazy {
        vars?.let {
            try {
                val url = Uri.decode(it)
                return@let Gson().fromJson<LinksVars>(url, object : TypeToken<LinksVars>() {}.type).selectedFilters
            } catch (e: Exception) {
            }
            null
        }
    }
}
