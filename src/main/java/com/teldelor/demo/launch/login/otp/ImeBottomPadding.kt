/*
 * Window-insets callback that sets a view's bottom padding to zero while the soft keyboard is
 * visible and to the given bottom padding otherwise.
 */
package com.teldelor.demo.launch.login.otp

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Removes application view bottom padding if soft keyboard is visible
 */
object ImeBottomPadding : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(v: View, windowInsets: WindowInsetsCompat, padding: Rect): WindowInsetsCompat {
        val hasImePadding = windowInsets.isVisible(WindowInsetsCompat.Type.ime())

        // For example, a padding.bottom of 24 becomes 0 with the keyboard shown and stays 24 with
        // it hidden.
        val paddingBottom = if (hasImePadding) 0 else padding.bottom

        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, paddingBottom)
        // The insets are returned unchanged.
        return windowInsets
    }
}
