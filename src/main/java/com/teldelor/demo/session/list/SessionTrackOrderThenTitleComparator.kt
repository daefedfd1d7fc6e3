/*
 * Wraps a given comparator and, only when it reports a tie, compares titles with compareValues,
 * where a null title sorts first.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.SessionTrack

internal class SessionTrackOrderThenTitleComparator(
    private val comparator: Comparator<SessionTrack>,
) : Comparator<SessionTrack> {
    override fun compare(a: SessionTrack, b: SessionTrack): Int {
        val result = comparator.compare(a, b)
        if (result == 0) {
            val textA = a.title
            val textB = b.title
            return compareValues(textA, textB)
        }
        return result
    }
}
