package com.teldelor.demo.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls the least distance that shows the target item whole: an item before the visible ones
 * stops at the start edge, one after them at the end edge.
 */
class EdgeSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_ANY

    override fun getVerticalSnapPreference(): Int = SNAP_TO_ANY
}
