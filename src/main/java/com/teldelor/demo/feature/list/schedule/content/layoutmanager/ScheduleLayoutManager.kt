/*
 * Lays out schedule items in a vertically scrolling RecyclerView from bounds that
 * ScheduleLayoutHelper has already computed, instead of measuring content. helper.groups supplies
 * three lists of items with vertical bounds in content coordinates. helper.topBoundsList gives
 * each position's top, and helper.bottom gives the content height. A single verticalScrollOffset,
 * zero or negative, maps content to the screen: a child's screen y is its bound plus that offset.
 * Both layout and scrolling end in fill, which scraps every child and rebinds only the items that
 * intersect the viewport. Saved state keeps only the offset, which is applied at the next layout.
 */
package com.teldelor.demo.feature.list.schedule.content.layoutmanager

import android.graphics.PointF
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.View.MeasureSpec
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.State
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.demo.tools.extension.log
import kotlin.math.max
import kotlin.math.min

/**
 * startItemMargin and endItemMargin inset the cell columns from the start and end edges.
 * relayoutCellView swaps them onto the right and left sides in RTL.
 */
class ScheduleLayoutManager(
    private val helper: ScheduleLayoutHelper,
    private val startItemMargin: Int,
    private val endItemMargin: Int,
    private val logId: String,
) : RecyclerView.LayoutManager(), RecyclerView.SmoothScroller.ScrollVectorProvider {
    companion object {
        private const val TAG = "ScheduleLM"
    }

    /**
     * This is the content's shift relative to the view, 0 at the top and negative after scrolling
     * down. For example, -1000 draws a bound top of 1200 at y 200.
     */
    private var verticalScrollOffset = 0

    private var visibleViewIndexes: Set<Int>? = null
    /**
     * The direction is read once, on first use, and then cached for all later fills.
     */
    private val isRTL by lazy {
        layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * This holds a restored offset until the next non-empty layout pass, which clamps it and then
     * resets it.
     */
    private var pendingScrollOffset = RecyclerView.NO_POSITION
    /**
     * This is stamped on every layout pass. scrollVerticallyBy fills only while
     * helper.timeLastUpdate is older than this stamp.
     */
    private var lastTime: Long = System.currentTimeMillis()

    override fun canScrollVertically() = true

    /**
     * A target offset below the current one lies further down, so the difference gives a positive
     * y, which means scroll down.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
        val pos = verticalScrollOffset - getOffsetForPosition(targetPosition)
        return PointF(0F, pos.toFloat())
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun onAdapterChanged(oldAdapter: Adapter<*>?, newAdapter: Adapter<*>?) {
        logId.log("#onAdapterChanged")
        visibleViewIndexes = null
        // Views from the previous adapter are dropped so that fill never scraps or recycles them
        // against the new data.
        removeAllViews()
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        logId.log("#onItemsAdded# positionStart $positionStart, itemCount $itemCount")
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        logId.log("#onItemsChanged#")
    }

    override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) {
        logId.log("#onItemsMoved# from $from, to $to, itemCount $itemCount")
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        logId.log("#onItemsRemoved: positionStart $positionStart, itemCount $itemCount")
    }

    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        logId.log("#onItemsUpdated# positionStart $positionStart, itemCount $itemCount")
    }

    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int, payload: Any?) {
        logId.log("#onItemsUpdated# positionStart $positionStart, itemCount $itemCount, payload $payload")
    }

    override fun onLayoutChildren(recycler: Recycler, state: State) {
        logId.log("#onLayoutChildren# state $state")

        // With no items there is nothing to place, so every attached view just goes to scrap.
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }

        // A pre-layout pass with no children has nothing to animate, so the offset and lastTime
        // are left as they were.
        if (childCount == 0 && state.isPreLayout) {
            return
        }

        lastTime = System.currentTimeMillis()

        if (pendingScrollOffset != RecyclerView.NO_POSITION) {
            // The restored offset is clamped to the lowest valid offset. With height 1000 and
            // bottom 3000, a saved -2500 becomes -2000.
            verticalScrollOffset = max(pendingScrollOffset, min(0, height - helper.bottom))
            pendingScrollOffset = RecyclerView.NO_POSITION
        }

        if (!state.isPreLayout) {
            // The fill is skipped until the helper's bounds list matches the adapter's item count,
            // because it is indexed by adapter position.
            if (state.itemCount == helper.topBoundsList.size)
                fill(recycler)
        }
    }

    override fun onLayoutCompleted(state: State?) {
        logId.log("#onLayoutCompleted# state $state")
        super.onLayoutCompleted(state)
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        logId.log("#onRestoreInstanceState")
        if (parcelable is SavedState) {
            // The default -1 equals NO_POSITION, so a state saved with no children leaves the
            // current offset in place.
            pendingScrollOffset = parcelable.offset
            requestLayout()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        logId.log("#onSaveInstanceState")
        return SavedState().also {
            if (childCount > 0) {
                it.offset = verticalScrollOffset
            }
        }
    }

    override fun scrollToPosition(position: Int) {
        verticalScrollOffset = getOffsetForPosition(position)
        requestLayout()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: Recycler, state: State): Int {
        // The clamped delta moves the children, and the offset is lowered by the same amount, so a
        // positive delta scrolls content up.
        val totalScrollH = scrollVerticallyInternal(dy)
        offsetChildrenVertical(-totalScrollH)
        verticalScrollOffset -= totalScrollH
        if (!state.isPreLayout && helper.timeLastUpdate < lastTime) {
            fill(recycler)
        }
        return totalScrollH
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: State, position: Int) {
        logId.log("#smoothScrollToPosition")
        val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateDxToMakeVisible(view: View, snapPreference: Int) = 0

            override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
                if (!canScrollVertically()) return 0
                val extra: Int
                val position = getPosition(view)
                // The scroller moves by the negative of this value. From 0 to a target of -500 it
                // returns -500, which means a downward scroll of 500.
                extra = getOffsetForPosition(position) - verticalScrollOffset
                return extra
            }
        }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    override fun supportsPredictiveItemAnimations() = false

    private fun bindChild(position: Int, recycler: Recycler, widthSpec: Int, heightSpec: Int): View {
        val child = recycler.getViewForPosition(position)
        addView(child)
        measureChildWithDecorationsAndMargin(child, widthSpec, heightSpec)
        return child
    }

    private fun fill(recycler: Recycler) {
        logId.log("#fill#")

        val (timeGroups, cellGroups, currentTimeGroups) = helper.groups

        // Every child is scrapped first. bindChild then takes views back from scrap by position,
        // so nothing is inflated twice.
        detachAndScrapAttachedViews(recycler)
        // This snapshot is taken before rebinding, so it still holds the holders of items that are
        // now off screen.
        val viewHolders = recycler.scrapList.toList()

        val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        // This is the viewport in content coordinates. With offset -1000 and height 800, it spans
        // content y 1000 to 1800.
        val screen = Rect(0, -verticalScrollOffset, width, height - verticalScrollOffset)

        // Positions of items outside the visible area
        val missTimePositionToRemove = mutableListOf<Int>()
        timeGroups.forEach { item ->
            val itemBounds = Rect(0, item.bound.top, width, item.bound.bottom)
            // intersect overwrites itemBounds, which is only used for this test.
            if (itemBounds.intersect(screen)) {
                try {
                    val top = item.bound.top + verticalScrollOffset
                    val bottom = item.bound.bottom + verticalScrollOffset
                    val heightSpec = MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY)
                    val child = bindChild(item.position, recycler, widthSpec, heightSpec)
                    layoutDecorated(child, 0, top, width, bottom)
                } catch (ex: Exception) {
                    ex.extendedLog(TAG, "timeGroups")
                }
            } else {
                missTimePositionToRemove.add(item.position)
            }
        }
        cellGroups.forEach { item ->
            val itemBounds = Rect(0, item.bound.top, width, item.bound.bottom)
            if (itemBounds.intersect(screen)) {
                try {
                    val rect =
                        relayoutCellView(item.bound, item.indexInRow, item.spanCount, verticalScrollOffset, isRTL)
                    val width = MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY)
                    val height = MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY)
                    val child = bindChild(item.position, recycler, width, height)
                    layoutDecorated(child, rect.left, rect.top, rect.right, rect.bottom)
                } catch (ex: Exception) {
                    ex.extendedLog(TAG, "cellGroups")
                }
            } else {
                // Off-screen cell positions share the same removal list as the time items.
                missTimePositionToRemove.add(item.position)
            }
        }
        currentTimeGroups.forEach { item ->
            val itemBounds = Rect(0, item.bound.top, width, item.bound.bottom)
            if (itemBounds.intersect(screen)) {
                try {
                    val top = item.bound.top + verticalScrollOffset
                    val bottom = item.bound.bottom + verticalScrollOffset
                    val heightSpec = MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY)
                    val child = bindChild(item.position, recycler, widthSpec, heightSpec)
                    layoutDecorated(child, 0, top, width, bottom)
                } catch (ex: Exception) {
                    ex.extendedLog(TAG, "currentTimeGroups")
                }
            } else {
                missTimePositionToRemove.add(item.position)
            }
        }

        // Remove no longer visible
        missTimePositionToRemove.forEach { pos ->
            viewHolders.firstOrNull { it.absoluteAdapterPosition == pos }?.let {
                recycler.recycleView(it.itemView)
            }
        }

        // Any scrap still unused after rebinding is discarded here.
        recycler.clear()
    }

    /**
     * Target offset for an item's top, never below height - helper.bottom, or 0 if that is
     * positive. With height 1000 and bottom 3000, a top of 2500 gives -2000, not -2500.
     */
    private fun getOffsetForPosition(position: Int): Int {
        return max(
            min(0, height - helper.bottom),
            -helper.topBoundsList[position]
        )
    }

    private fun measureChildWithDecorationsAndMargin(child: View, widthSpec: Int, heightSpec: Int) {
        val decorRect = Rect()
        calculateItemDecorationsForChild(child, decorRect)
        child.measure(
            updateSpecWithExtra(widthSpec, decorRect.left, decorRect.right),
            updateSpecWithExtra(heightSpec, decorRect.top, decorRect.bottom)
        )
    }

    private fun relayoutCellView(
        rect: ScheduleLayoutHelper.VerticalBound,
        indexInRow: Int,
        spanCount: Int,
        scroll: Int,
        isRtl: Boolean,
    ): Rect {
        val leftMargin = if (isRtl) endItemMargin else startItemMargin
        val rightMargin = if (isRtl) startItemMargin else endItemMargin

        // Example: width 1080 with margins 16 and 24 leaves 1040. With spanCount 3 each column is
        // 346 wide, and columns start at 16, 362 and 708.
        val totalSpace: Float = (width - (leftMargin + rightMargin)).toFloat()
        val rightEdge = width - rightMargin
        val columWidth: Int = (totalSpace / spanCount).toInt()
        val left = leftMargin + columWidth * indexInRow
        // The last column stretches to the right edge to absorb rounding, so in the example it
        // spans 708 to 1056.
        val right = if (indexInRow < spanCount - 1) (left + columWidth) else rightEdge

        return Rect(left, rect.top + scroll, right, rect.bottom + scroll)
    }

    private fun scrollVerticallyInternal(dy: Int): Int {
        if (childCount == 0) {
            return 0
        }
        val topBoundary = verticalScrollOffset
        // This is the content left below the viewport. With bottom 3000, height 1000 and offset
        // -1500, it is 500, so a dy of 800 scrolls only 500.
        val bottomBoundary = max(0, helper.bottom + (verticalScrollOffset - height))
        var scroll = 0
        if (dy < 0) {
            // Upward scrolling stops at the top. At offset -300, a dy of -500 gives -300.
            scroll = max(topBoundary, dy)
        } else if (dy > 0) {
            scroll = min(bottomBoundary, dy)
        }
        return scroll
    }

    private fun updateSpecWithExtra(
        spec: Int,
        startInset: Int,
        endInset: Int,
    ): Int {
        // The spec is reduced by the decoration insets. EXACTLY 400 with insets 8 and 8 measures
        // at 384, and UNSPECIFIED passes through unchanged.
        if (startInset == 0 && endInset == 0) {
            return spec
        }
        val mode = MeasureSpec.getMode(spec)
        return if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.EXACTLY) {
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(spec) - startInset - endInset, mode)
        } else spec
    }

    /**
     * The CREATOR field below is what lets Android rebuild this state from a Parcel.
     */
    data class SavedState(var offset: Int = -1) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(offset)
        }

        class Creator : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel) =
                SavedState(parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }
}
