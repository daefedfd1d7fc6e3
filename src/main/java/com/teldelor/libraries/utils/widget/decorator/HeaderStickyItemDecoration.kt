package com.teldelor.libraries.utils.widget.decorator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.view.children
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the first sticky item of the list as a cached bitmap pinned to the top, over all children.
 */
class HeaderStickyItemDecoration: RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var currentHeaderBitmap: Bitmap? = null

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Only view holders that implement StickyHolder count. The first one in child order
        // becomes the header candidate.
        val stickyHolders = parent.children.map { parent.getChildViewHolder(it) }.filter { it is StickyHolder }
        //reset alpha if part of stickyHolders list
        stickyHolders.forEach { it?.itemView?.alpha = 1F }
        val stickyHolder = stickyHolders.firstOrNull()

        val stickyView = stickyHolder?.itemView
        // Takes a fresh snapshot every frame. drawToBitmap throws if the view has not been laid
        // out.
        val newBitmap = stickyView?.drawToBitmap()
        val yCoordinateDrawTo = stickyView?.y ?: 0F

        //setting current header bitmap if it's the first one or if it's on top of the list
        if (currentHeaderBitmap == null || yCoordinateDrawTo <= 0) {
            // The cache changes only once the candidate reaches the top, so the old header stays
            // while the next one scrolls up. With no sticky child, y falls back to 0 and the cache
            // is cleared.
            currentHeaderBitmap = newBitmap
        }

        var yCoordinateToValidate = 0F
        currentHeaderBitmap?.let { bitmap ->
            yCoordinateToValidate = stickyView?.y ?: 0F
            
            //keep header on top of the list
            val bitmapHeight = bitmap.height
            // The next sticky item pushes the cached header up. With a height of 100 and y 40, the
            // header is drawn at -60. At y 150 it stays at 0.
            val canDrawHeaderOnTop = yCoordinateToValidate in 0F..bitmapHeight.toFloat()
            yCoordinateToValidate = if (canDrawHeaderOnTop) yCoordinateToValidate - bitmapHeight else 0F
        }
        //hide header when list is scrolling down
        //it will be shown as soon as touch is released
        val alpha = if (yCoordinateDrawTo < 0)
            // Above the top, the real item is hidden so only the bitmap shows.
            0F
        else 1F
        stickyHolder?.itemView?.apply {
            this.alpha = alpha
        }

        currentHeaderBitmap?.let { newBitmapToPaint ->
            c.drawBitmap(newBitmapToPaint, 0f, yCoordinateToValidate, paint)
        }
    }
}
