package com.teldelor.demo.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a vertical list: topEdge above the first item and bottomEdge below the last.
 */
class EdgeVerticalDecorator(
    private val topEdge: Int,
    private val bottomEdge: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return outRect.setEmpty()
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, if (position == 0) topEdge else 0, 0, if (position == last) bottomEdge else 0)
    }
}
