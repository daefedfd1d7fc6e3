/*
 * Pads a view on the left and right by the system bar insets and passes the insets on unconsumed.
 */
package com.teldelor.demo.launch

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

private object ToolbarInsetsHandler : (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat {
    override fun invoke(v: View, windowInsets: WindowInsetsCompat, padding: Rect): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // updatePadding keeps each side that is not named at its current value, so top and bottom
        // stay as they were.
        v.updatePadding(
            left = insets.left,
            right = insets.right
        )
        return windowInsets
    }
}
