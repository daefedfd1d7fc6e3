/*
 * Orders models by the supplied comparator and falls back to stand title when that comparator
 * reports a tie.
 */
package com.teldelor.demo.floorplan.expofp

import com.teldelor.demo.floorplan.expofp.model.ModelInterface

class StandTitleThenByComparator(private val comparator: Comparator<ModelInterface>) : Comparator<ModelInterface> {
    override fun compare(a: ModelInterface, b: ModelInterface): Int {
        val result = comparator.compare(a, b)
        return if (result == 0) {
            val aStandTitle = a.standTitle
            val bStandTitle = b.standTitle

            // compareValues puts a null stand title before any non-null one.
            compareValues(aStandTitle, bStandTitle)
        } else {
            result
        }
    }
}
