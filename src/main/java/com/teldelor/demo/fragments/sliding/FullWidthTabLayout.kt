/*
 * Measures every tab at its natural width before the normal measure. If the widest tab times the
 * tab count fits in the width inside the padding, the tabs fill the width equally; otherwise they
 * scroll from the start.
 */
package com.teldelor.demo.fragments.sliding

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * Tabs that share the whole width equally when each fits in its share, and scroll otherwise.
 */
class FullWidthTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width the tabs can use is the measured width less the horizontal padding.
        val available = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var widest = 0
        for (i in 0 until tabCount) {
            getTabAt(i)?.view?.let {
                // UNSPECIFIED gives each tab its natural width, with no limit from the parent.
                it.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                widest = maxOf(widest, it.measuredWidth)
            }
        }
        // With 3 tabs, widest 120 and 400 available, 360 fits, so the mode is FIXED; with 4 tabs,
        // 480 does not fit, so it is SCROLLABLE. No tabs means SCROLLABLE.
        val mode = if (tabCount > 0 && widest * tabCount <= available) MODE_FIXED else MODE_SCROLLABLE
        // Mode and gravity are set only when the mode changes, to avoid extra layout requests on
        // every measure.
        if (tabMode != mode) {
            tabGravity = if (mode == MODE_FIXED) GRAVITY_FILL else GRAVITY_START
            tabMode = mode
        }
        // The normal measure then runs with the mode just chosen.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
