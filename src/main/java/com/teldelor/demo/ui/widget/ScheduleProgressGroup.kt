/*
 * Groups a StateIconButton and a CircularProgressIndicator in one FrameLayout, catching each as it
 * is added so that layout inflation fills both fields. addView keeps the indicator one elevation
 * unit above the button. changeState switches between the busy and idle looks, and setColors
 * builds tints keyed to the button's enabled, activated and starred states. setColors only reaches
 * children that are already added, so it belongs after inflation.
 */
package com.teldelor.demo.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.view.isVisible
import com.teldelor.demo.ui.views.StateIconButton
import com.google.android.material.progressindicator.CircularProgressIndicator

class ScheduleProgressGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var progress: CircularProgressIndicator? = null
        private set

    var scheduleButton: StateIconButton? = null
        private set

    /**
     * Both branches set the indicator's elevation, so in either add order it ends up at the
     * button's elevation plus 1: a button at 4f gives 5f.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)

        if (child is StateIconButton) {
            // Setting activated makes buttonStates resolve by starred state instead of falling to
            // its last, gray row.
            scheduleButton = child.apply {
                isActivated = true
            }
            progress?.elevation = child.elevation + 1f
        } else if (child is ProgressBar) {
            // Any ProgressBar child must be a CircularProgressIndicator, or this cast throws.
            progress = (child as CircularProgressIndicator).apply {
                elevation = scheduleButton?.elevation?.plus(1) ?: elevation
            }
        }
    }

    /**
     * A null argument leaves that part unchanged. While the indicator shows, the button is
     * disabled, so its text and icon take the gray row of states.
     */
    fun changeState(
        isScheduled: Boolean?,
        isProgress: Boolean?
    ) {
        isProgress?.let {
            // A missing indicator counts as hidden, so passing true still disables the button.
            if ((progress?.isVisible == true) != it) {
                progress?.isVisible = it
                scheduleButton?.isEnabled = !it
            }
        }
        isScheduled?.let {
            scheduleButton?.isStarred = it
        }
    }

    companion object {
        /**
         * ColorStateList uses the first row that matches, so the row order decides the color.
         */
        private val states = arrayOf(
            intArrayOf(
                android.R.attr.state_enabled,
                com.teldelor.demo.R.attr.state_starred
            ),
            intArrayOf(
                android.R.attr.state_enabled,
                -com.teldelor.demo.R.attr.state_starred
            ),
            intArrayOf(
                -android.R.attr.state_enabled
            )
        )

        private val buttonStates = arrayOf(
            intArrayOf(
                android.R.attr.state_activated,
                com.teldelor.demo.R.attr.state_starred
            ),
            intArrayOf(
                android.R.attr.state_activated,
                -com.teldelor.demo.R.attr.state_starred
            ),
            intArrayOf(
                -android.R.attr.state_activated
            )
        )
    }

    fun setColors(
        @ColorInt starColor: Int,
        @ColorInt starActivatedColor: Int,
        @ColorInt backgroundColor: Int,
        @ColorInt backgroundStarColor: Int,
    ) {
        val colorList = ColorStateList(
            states,
            intArrayOf(
                starActivatedColor,
                starColor,
                Color.LTGRAY
            )
        )

        scheduleButton?.setTextColor(colorList)
        scheduleButton?.iconTint = colorList

        scheduleButton?.backgroundTintList = ColorStateList(
            buttonStates,
            intArrayOf(
                backgroundStarColor,
                backgroundColor,
                Color.LTGRAY
            )
        )

        // Track and indicator colors read isStarred once, and starring later does not swap them
        // until setColors runs again.
        progress?.trackColor = if (scheduleButton?.isStarred == true)
            starActivatedColor else starColor

        progress?.setIndicatorColor(
            if (scheduleButton?.isStarred == true) starColor else starActivatedColor
        )
    }
}
