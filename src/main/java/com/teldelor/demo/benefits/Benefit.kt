package com.teldelor.demo.benefits

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One benefit of the buyer programme: its texts, icon and colours, and its documents. Types 1 and
 * 2 carry documents; other types are shown on the third tab.
 */
@Keep
@Parcelize
data class Benefit(
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("desc") val description: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("bcolor") val backgroundColor: String? = null,
    @SerializedName("icolor") val iconColor: String? = null,
    @SerializedName("fcolor") val fontColor: String? = null,
    @SerializedName("docs") val documents: List<BenefitDocument> = emptyList(),
) : Parcelable

@Keep
@Parcelize
data class BenefitDocument(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: String? = null,
) : Parcelable

@Keep
data class BenefitCategory(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
)
