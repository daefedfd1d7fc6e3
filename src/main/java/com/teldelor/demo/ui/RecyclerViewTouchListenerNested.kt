/*
 * Watches touches on a RecyclerView that sits inside a scrolling parent and decides, on each move,
 * whether the parent may take the gesture. The down event stores the start point. Each move
 * compares the total travel on both axes and asks the RecyclerView whether it can still scroll
 * that way. The answer goes to the parent as a disallow-intercept request, and the listener never
 * claims the events itself.
 */
package com.teldelor.demo.ui

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

class RecyclerViewTouchListenerNested(private val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {

    private var startX = 0f
    private var startY = 0f
    private var isScrollingHorizontally = false

    override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                isScrollingHorizontally = false
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x - startX
                val deltaY = event.y - startY

                // The larger total displacement since the down event picks the axis; a tie counts
                // as vertical.
                if (abs(deltaX) > abs(deltaY)) {
                    // Движение по горизонтали
                    isScrollingHorizontally = true
                    // A finger moving right (deltaX > 0) pulls the content toward its start, so
                    // direction -1 is checked; a finger moving left checks +1.
                    val scrollDirection = if (deltaX > 0) SCROLL_DIRECTION_LEFT else SCROLL_DIRECTION_RIGHT
                    val canScrollHorizontally = if (scrollDirection == SCROLL_DIRECTION_RIGHT) {
                        recyclerView.canScrollHorizontally(SCROLL_DIRECTION_RIGHT)
                    } else {
                        recyclerView.canScrollHorizontally(SCROLL_DIRECTION_LEFT)
                    }
                    // True keeps the parent from intercepting while the list can still move that
                    // way; at an edge, false lets the parent take over.
                    recyclerView.parent.requestDisallowInterceptTouchEvent(canScrollHorizontally)
                } else {
                    // Движение по вертикали
                    val scrollDirection = if (deltaY > 0) SCROLL_DIRECTION_LEFT else SCROLL_DIRECTION_RIGHT
                    val canScrollVertically = if (scrollDirection == SCROLL_DIRECTION_RIGHT) {
                        recyclerView.canScrollVertically(SCROLL_DIRECTION_RIGHT)
                    } else {
                        recyclerView.canScrollVertically(SCROLL_DIRECTION_LEFT)
                    }
                    recyclerView.parent.requestDisallowInterceptTouchEvent(canScrollVertically)
                }
            }
            MotionEvent.ACTION_UP -> {
                startX = 0f
                startY = 0f
                isScrollingHorizontally = false
            }
        }

        // Returning false leaves every event to the RecyclerView's own handling, so this
        // listener's onTouchEvent is not called.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // Ничего не делать
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // Ничего не делать
    }

    companion object {
        private const val SCROLL_DIRECTION_LEFT = -1
        private const val SCROLL_DIRECTION_RIGHT = 1
    }
}
