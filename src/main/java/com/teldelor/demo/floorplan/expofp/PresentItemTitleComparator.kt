/*
 * Orders present items by model title, and compareValues puts null titles first.
 */
package com.teldelor.demo.floorplan.expofp

import com.teldelor.demo.tools.db.entity.helpers.PresentItem

class PresentItemTitleComparator : Comparator<PresentItem> {
    override fun compare(a: PresentItem, b: PresentItem): Int {
        return compareValues(a.model.title, b.model.title)
    }
}
