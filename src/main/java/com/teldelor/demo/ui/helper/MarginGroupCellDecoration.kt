package com.teldelor.demo.ui.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of groups in a vertical list: each VerticalMarginHolder cell gets margin, the
 * first cell of a run of such cells gets topMargin more above it, and the last one gets
 * bottomMargin below it in place of margin's bottom.
 */
class MarginGroupCellDecoration(
    private val margin: Rect,
    private val topMargin: Int = 0,
    private val bottomMargin: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        val position = holder.bindingAdapterPosition
        val adapter = parent.adapter
        if (holder !is VerticalMarginHolder || position == RecyclerView.NO_POSITION || adapter == null) {
            return outRect.setEmpty()
        }
        outRect.set(margin)
        val viewType = holder.itemViewType
        if (position == 0 || adapter.getItemViewType(position - 1) != viewType) {
            outRect.top += topMargin
        }
        if (position == adapter.itemCount - 1 || adapter.getItemViewType(position + 1) != viewType) {
            outRect.bottom = bottomMargin
        }
    }
}
