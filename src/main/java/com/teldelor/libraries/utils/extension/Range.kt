/*
 * LongRange endpoint helpers that allow either end to be the larger one.
 */
package com.teldelor.libraries.utils.extension

import kotlin.math.max
import kotlin.math.min

val LongRange.max: Long  get() = max(start.toLong(),  endInclusive.toLong())
val LongRange.min: Long get() = min(start.toLong(), endInclusive.toLong())

fun LongRange.contains(other: LongRange): Boolean {
    // Tests overlap, not containment: 1..5 and 5..9 give true, since 1 <= 9 and 5 <= 5.
    return min <= other.max && other.min <= max
}

/**
 * Counts the span, not the elements: 3..7 gives 4.
 */
val LongRange.size: Long get() = max - min
