/*
 * Returns the three theme colors as a list, always in the order primary tint, third tint, third
 * font.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.tools.ColorManager

private object CommonColors : () -> List<Int> {
    override fun invoke(): List<Int> {
        return listOf(PrimaryTint, ThirdTint, ThirdFont)
    }

    /**
     * These are getters, not stored values, so each invoke reads ColorManager's current colors.
     */
    private val PrimaryTint get() = ColorManager.Colors.PrimaryTint.color
    private val ThirdTint get() = ColorManager.Colors.ThirdTint.color
    private val ThirdFont get() = ColorManager.Colors.ThirdFont.color
}
