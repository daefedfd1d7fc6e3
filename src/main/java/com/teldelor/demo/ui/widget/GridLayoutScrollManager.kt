package com.teldelor.demo.ui.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical grid layout manager that reports each completed layout, so its owner can scroll to
 * an item once the items are in place.
 */
class GridLayoutScrollManager(
    context: Context,
    spanCount: Int,
    reverseLayout: Boolean = false,
    private val onLayoutReady: (GridLayoutManager, RecyclerView.State) -> Unit
) : GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, reverseLayout) {

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        onLayoutReady(this, state)
    }
}
