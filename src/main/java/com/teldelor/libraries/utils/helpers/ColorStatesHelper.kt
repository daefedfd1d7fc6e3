package com.teldelor.libraries.utils.helpers

import android.R
import android.content.res.ColorStateList
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Colour state lists for the common view states. Within each list the first matching state wins,
 * so a disabled view takes its disabled colour whatever its other states.
 */
sealed class ColorStatesHelper(states: Array<IntArray>, colors: IntArray) {

    val colorStateList = ColorStateList(states, colors)

    /**
     * disabledColor when disabled, stateColor in the given state (e.g. checked), else normalColor.
     */
    class Configurable(
        @AttrRes state: Int,
        @ColorInt stateColor: Int,
        @ColorInt disabledColor: Int,
        @ColorInt normalColor: Int,
    ) : ColorStatesHelper(
        arrayOf(intArrayOf(-R.attr.state_enabled), intArrayOf(state), intArrayOf()),
        intArrayOf(disabledColor, stateColor, normalColor)
    )

    /**
     * disabled when disabled, else normal.
     */
    class Simple(@ColorInt disabled: Int, @ColorInt normal: Int) : ColorStatesHelper(
        arrayOf(intArrayOf(-R.attr.state_enabled), intArrayOf()),
        intArrayOf(disabled, normal)
    )

    class Pressed(
        @ColorInt normal: Int,
        @ColorInt pressed: Int,
        @ColorInt disabled: Int,
        @ColorInt selected: Int,
    ) : ColorStatesHelper(
        arrayOf(
            intArrayOf(-R.attr.state_enabled),
            intArrayOf(R.attr.state_pressed),
            intArrayOf(R.attr.state_selected),
            intArrayOf()
        ),
        intArrayOf(disabled, pressed, selected, normal)
    )

    class Activated(
        @ColorInt enableDefaultColor: Int,
        @ColorInt disableDefaultColor: Int,
        @ColorInt enableActivatedColor: Int,
    ) : ColorStatesHelper(
        arrayOf(intArrayOf(-R.attr.state_enabled), intArrayOf(R.attr.state_activated), intArrayOf()),
        intArrayOf(disableDefaultColor, enableActivatedColor, enableDefaultColor)
    )

    /**
     * focusedColor when focused, unFocusedColor otherwise; defaultColor is the list's default
     * colour, for views that read only that.
     */
    class Focused(
        @ColorInt defaultColor: Int,
        @ColorInt focusedColor: Int,
        @ColorInt unFocusedColor: Int,
    ) : ColorStatesHelper(
        arrayOf(intArrayOf(R.attr.state_focused), intArrayOf(-R.attr.state_focused), intArrayOf()),
        intArrayOf(focusedColor, unFocusedColor, defaultColor)
    )
}
