/*
 * Window-insets callback that adds the system bar insets to the given left, right and bottom
 * padding and keeps the view's current top padding.
 */
package com.teldelor.demo.launch.login.otp

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Adds system bars insets to the left, right and bottom padding of the view
 */
object SystemBarsInsetsPadding : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(v: View, windowInsets: WindowInsetsCompat, padding: Rect): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // The sums start from padding rather than the view's current padding, so a repeated
        // dispatch gives the same result: a base bottom of 16 with a 48 bar gives 64 every time.
        val paddingLeft = padding.left + insets.left
        val paddingRight = padding.right + insets.right
        val paddingBottom = padding.bottom + insets.bottom

        v.setPadding(paddingLeft, v.paddingTop, paddingRight, paddingBottom)
        return windowInsets
    }
}
