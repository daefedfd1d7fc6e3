/*
 * Pads a view by the system bar insets on the top, left and right sides, and passes the insets on
 * unconsumed.
 */
package com.teldelor.demo.launch

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

private object LaunchBarInsetsHandler : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(
        v: View,
        windowInsets: WindowInsetsCompat,
        padding: Rect
    ): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Bottom padding is always set to 0, so any bottom padding the view already had is
        // replaced.
        v.updatePadding(
            top = insets.top,
            left = insets.left,
            right = insets.right,
            bottom = 0
        )
        // The insets come back unchanged, so later listeners and child views still see them.
        return windowInsets
    }
}
