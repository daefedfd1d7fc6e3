/*
 * Orders present items by the supplied comparator and breaks ties by the model's stand title.
 */
package com.teldelor.demo.floorplan.expofp

import com.teldelor.demo.tools.db.entity.helpers.PresentItem

class PresentItemStandTitleThenByComparator(private val comparator: Comparator<PresentItem>) : Comparator<PresentItem> {
    override fun compare(a: PresentItem, b: PresentItem): Int {
        val result = comparator.compare(a, b)
        return if (result == 0) {
            val aStandTitle = a.model.standTitle
            val bStandTitle = b.model.standTitle

            // Reached only when the wrapped comparator reports equality; compareValues puts a null
            // stand title before any non-null one.
            compareValues(aStandTitle, bStandTitle)
        } else {
            result
        }
    }
}
