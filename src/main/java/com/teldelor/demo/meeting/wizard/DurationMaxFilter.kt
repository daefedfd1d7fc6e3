/*
 * Predicate accepting durations up to and including the given maximum.
 */
package com.teldelor.demo.meeting.wizard

class DurationMaxFilter(private val maxDuration: Int): (Int) -> Boolean by { duration: Int ->
    duration <= maxDuration
}
