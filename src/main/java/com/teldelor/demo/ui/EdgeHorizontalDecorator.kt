package com.teldelor.demo.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a horizontal list: startEdge before the first item, endEdge after the last, and
 * between before every other item.
 */
class EdgeHorizontalDecorator(
    private val startEdge: Int,
    private val endEdge: Int,
    private val between: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return outRect.setEmpty()
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(
            if (position == 0) startEdge else between,
            0,
            if (position == last) endEdge else 0,
            0
        )
    }
}
