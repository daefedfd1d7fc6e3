package com.teldelor.demo.ui

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Draws the divider as a horizontal line under each item of a vertical list except the last,
 * inset by paddingStart on the left and paddingEnd (paddingStart when null) on the right. Items
 * before startPosition get no divider. A null divider draws nothing.
 */
class DividerHorizontalItemDecorator(
    private val divider: Drawable?,
    private val paddingStart: Int = 0,
    paddingEnd: Int? = null,
    private val startPosition: Int = 0
) : RecyclerView.ItemDecoration() {

    private val paddingEnd: Int = paddingEnd ?: paddingStart

    private fun hasDivider(parent: RecyclerView, position: Int): Boolean {
        val count = parent.adapter?.itemCount ?: 0
        return position != RecyclerView.NO_POSITION && position >= startPosition && position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return outRect.setEmpty()
        outRect.set(0, 0, 0, if (hasDivider(parent, parent.getChildAdapterPosition(view))) divider.intrinsicHeight else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft + paddingStart
        val right = parent.width - parent.paddingRight - paddingEnd
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin +
                    child.translationY.roundToInt()
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }
}
