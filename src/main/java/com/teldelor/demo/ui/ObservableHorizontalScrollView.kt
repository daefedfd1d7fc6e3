/*
 * Forwards each scroll-position change to one optional listener, so other code can follow this
 * view's horizontal offset; only the last listener set is kept.
 */
package com.teldelor.demo.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class ObservableHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr, defStyleRes) {

    private var scrollViewListener: OnScrollChangeListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs after the base handler, so the listener sees coordinates already applied; nothing
        // happens while no listener is set.
        scrollViewListener?.onScrollChanged(this, l, t, oldl, oldt)
    }

    fun setScrollViewListener(scrollViewListener: OnScrollChangeListener) {
        this.scrollViewListener = scrollViewListener
    }

    interface OnScrollChangeListener {
        fun onScrollChanged(scrollView: HorizontalScrollView, x: Int, y: Int, oldx: Int, oldy: Int)
    }
}
