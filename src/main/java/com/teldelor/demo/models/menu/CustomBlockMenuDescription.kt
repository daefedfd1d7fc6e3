package com.teldelor.demo.models.menu

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One page of a custom block menu item: an HTML content with an optional title, background image
 * and background colour.
 */
@Keep
@Parcelize
data class CustomBlockMenuDescription(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("enable_background_image")
    val isEnableBackgroundImage: Boolean = false,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("enable_background_color")
    val enableBgColor: Boolean = false,
    @SerializedName("background_color")
    val backgroundColorText: String? = null,
) : Parcelable {
    /**
     * The background colour; transparent when it is absent or not a colour.
     */
    val backgroundColor: Int
        get() = try {
            backgroundColorText?.takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) } ?: Color.TRANSPARENT
        } catch (e: IllegalArgumentException) {
            Color.TRANSPARENT
        }
}
