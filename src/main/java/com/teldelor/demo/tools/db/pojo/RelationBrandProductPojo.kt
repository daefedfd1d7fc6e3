package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One record of the sync feed, as the server sends it.
 */
@Keep
data class RelationBrandProductPojo(
    @SerializedName("brand") val brand: Long = 0L,
    @SerializedName("product") val product: Long = 0L
)
