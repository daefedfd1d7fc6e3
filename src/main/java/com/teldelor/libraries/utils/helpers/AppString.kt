package com.teldelor.libraries.utils.helpers

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * A text to show, given as a string resource (with format arguments), a plural or plain text.
 */
sealed class AppString {
    class Resources(@StringRes val resId: Int, vararg val arguments: Any) : AppString()
    class Quantity(@PluralsRes val resId: Int, val quantity: Int, @StringRes val quantityResId: Int? = null) : AppString()
    class Text(val value: CharSequence) : AppString()
}
