package com.teldelor.demo.ui.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a grid of spanCount equal spans laid out in orientation (RecyclerView.HORIZONTAL or
 * VERTICAL): spanSpacing between spans, itemSpacing between lines along the scroll direction,
 * edgeSpacing before the first and after the last line, and sideSpacing at the two outer sides of
 * the spans. Every span keeps the same size.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val orientation: Int,
    private val spanSpacing: Int,
    private val itemSpacing: Int,
    private val edgeSpacing: Int,
    private val sideSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return outRect.setEmpty()
        val itemCount = parent.adapter?.itemCount ?: 0

        val span = position % spanCount
        val line = position / spanCount
        val lastLine = (itemCount - 1) / spanCount

        // Each span takes the same share of the side and between spacing, so the spans keep equal
        // sizes: the first starts with sideSpacing and the last ends with it.
        val share = (2 * sideSpacing + (spanCount - 1) * spanSpacing) / spanCount
        val spanBefore = sideSpacing + span * (spanSpacing - share)
        val spanAfter = share - spanBefore
        val lineBefore = if (line == 0) edgeSpacing else 0
        val lineAfter = if (line == lastLine) edgeSpacing else itemSpacing

        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(lineBefore, spanBefore, lineAfter, spanAfter)
        } else {
            outRect.set(spanBefore, lineBefore, spanAfter, lineAfter)
        }
    }
}
