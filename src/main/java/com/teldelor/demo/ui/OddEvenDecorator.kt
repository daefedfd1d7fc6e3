/*
 * Paints RecyclerView rows in alternating colors while leaving their item offsets at the base
 * value.
 */
package com.teldelor.demo.ui

import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

class OddEvenDecorator(@ColorInt private val oddColor: Int, @ColorInt private val evenColor: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        // Positions 0, 2 and 4 get evenColor; position -1, for a view not bound to the adapter,
        // leaves remainder -1 and gets oddColor.
        view.setBackgroundColor(if (position % 2 == 0) evenColor else oddColor)
    }
}
