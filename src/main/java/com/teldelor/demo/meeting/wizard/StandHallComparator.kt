/*
 * Orders stand helpers by hall only; StandThenByComparator uses it as the first key.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.db.entity.helpers.StandTitleHelper

internal object StandHallComparator: Comparator<StandTitleHelper> {
    override fun compare(a: StandTitleHelper, b: StandTitleHelper) = compareValues(a.hall, b.hall)
}
