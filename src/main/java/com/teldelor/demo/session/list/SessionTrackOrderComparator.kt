/*
 * Orders session tracks by ascending order value, using compareValues.
 */
package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.helpers.SessionTrack

internal class SessionTrackOrderComparator : Comparator<SessionTrack> {
    override fun compare(a: SessionTrack, b: SessionTrack): Int {
        return compareValues(a.order, b.order)
    }
}
