package com.teldelor.demo.models.menu

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A document of a documents menu item: its name and the link that opens it.
 */
@Keep
@Parcelize
data class DocumentMenuDescription(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val docUrl: String? = null,
) : Parcelable
