package com.teldelor.demo.ui.widget.menu

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * One line of a popup menu. An id of zero or less makes a divider. textColor is a colour
 * resource for the title and icon; null keeps the menu's colour. iconText is a glyph string shown
 * in the icon font instead of a drawable. isDefault marks the entry a tap on the row runs.
 */
@Parcelize
data class PopupListItem(
    val id: Int = 0,
    @StringRes val title: Int = 0,
    @DrawableRes val iconRes: Int? = null,
    @ColorRes val textColor: Int? = null,
    @StringRes val iconText: Int? = null,
    val isDefault: Boolean = false
) : Parcelable
