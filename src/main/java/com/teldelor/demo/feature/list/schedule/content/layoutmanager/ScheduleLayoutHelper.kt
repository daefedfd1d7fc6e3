package com.teldelor.demo.feature.list.schedule.content.layoutmanager

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Places the calendar rows for [ScheduleLayoutManager]: a minute of the day is scale pixels high;
 * time rows and the current-time marker take the full width around their minute, and activity
 * cards overlapping in time share the width in columns.
 */
class ScheduleLayoutHelper(private val scale: Float) {

    /**
     * Top and bottom in content pixels.
     */
    data class VerticalBound(val top: Int, val bottom: Int)

    data class TimeItem(val position: Int, val bound: VerticalBound)

    data class CellItem(val position: Int, val bound: VerticalBound, val indexInRow: Int, val spanCount: Int)

    var groups: Triple<List<TimeItem>, List<CellItem>, List<TimeItem>> = Triple(emptyList(), emptyList(), emptyList())
        private set

    /**
     * The top of each row, by adapter position.
     */
    var topBoundsList: List<Int> = emptyList()
        private set

    /**
     * The bottom of the content.
     */
    var bottom: Int = 0
        private set

    var timeLastUpdate: Long = 0L
        private set

    // A time row is a quarter of an hour high, centred at its minute.
    private fun rowBound(center: Int): VerticalBound {
        val half = 15 * scale / 2
        return VerticalBound((center * scale).roundToInt(), (center * scale + 2 * half).roundToInt())
    }

    private fun cellBound(start: Int, end: Int): VerticalBound {
        val top = (start * scale + 15 * scale / 2).roundToInt()
        // A card is at least a quarter of an hour high.
        return VerticalBound(top, max((end * scale + 15 * scale / 2).roundToInt(), top + (15 * scale).roundToInt()))
    }

    fun updateItems(items: List<Any?>) {
        val tops = MutableList(items.size) { 0 }
        val times = mutableListOf<TimeItem>()
        val current = mutableListOf<TimeItem>()
        val cells = mutableListOf<Pair<Int, ScheduleItemInterface>>()
        items.forEachIndexed { position, item ->
            when (item) {
                is ScheduleTimeInterface -> rowBound(item.center).also {
                    times.add(TimeItem(position, it)); tops[position] = it.top
                }
                is ScheduleCurrentTimeRowInterface -> rowBound(item.center).also {
                    current.add(TimeItem(position, it)); tops[position] = it.top
                }
                is ScheduleItemInterface -> cells.add(position to item)
            }
        }
        // Cards that overlap one another, directly or through others, form a group; each card takes
        // the first column free at its start, and the group is as wide as its columns.
        val cellItems = mutableListOf<CellItem>()
        val group = mutableListOf<Pair<Int, Int>>()
        val columnEnds = mutableListOf<Int>()
        var groupEnd = Int.MIN_VALUE
        fun closeGroup() {
            group.forEach { (position, column) ->
                val item = items[position] as ScheduleItemInterface
                val bound = cellBound(item.start, item.end)
                cellItems.add(CellItem(position, bound, column, columnEnds.size))
                tops[position] = bound.top
            }
            group.clear()
            columnEnds.clear()
        }
        cells.sortedWith(compareBy({ it.second.start }, { it.second.end })).forEach { (position, item) ->
            val end = max(item.end, item.start + 15)
            if (item.start >= groupEnd) closeGroup()
            val column = columnEnds.indexOfFirst { it <= item.start }.takeIf { it >= 0 }
                ?: columnEnds.size.also { columnEnds.add(0) }
            columnEnds[column] = end
            group.add(position to column)
            groupEnd = max(if (group.size == 1) end else groupEnd, end)
        }
        closeGroup()
        groups = Triple(times, cellItems, current)
        topBoundsList = tops
        bottom = (times.map { it.bound.bottom } + cellItems.map { it.bound.bottom } + current.map { it.bound.bottom })
            .maxOrNull() ?: 0
        timeLastUpdate = System.currentTimeMillis()
    }
}
