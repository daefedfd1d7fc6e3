/*
 * Styles the dividers of a Material TabLayout through its first child, taken to be the
 * LinearLayout tab strip. Dividers are shown between tabs and tinted with the given colour at
 * alpha 100 of 255.
 */
package com.teldelor.demo.tools.extension

import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.teldelor.demo.R
import com.google.android.material.tabs.TabLayout

fun TabLayout.setDividersColor(@ColorInt color: Int) {
    // If the first child is not a LinearLayout, nothing changes.
    val tabStrip = this.getChildAt(0) as? LinearLayout
    tabStrip?.apply {
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        dividerPadding = 2
        dividerDrawable = ContextCompat.getDrawable(this@setDividersColor.context, R.drawable.divider)?.apply {
            DrawableCompat.setTint(this, ColorUtils.setAlphaComponent(color, 100))
        }
    }
}
