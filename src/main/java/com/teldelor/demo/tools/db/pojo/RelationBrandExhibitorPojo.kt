package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One record of the sync feed, as the server sends it.
 */
@Keep
data class RelationBrandExhibitorPojo(
    @SerializedName("brand") val brand: Long = 0L,
    @SerializedName("exhibitor") val exhibitor: Long = 0L
)
