/*
 * Orders models by title, and compareValues puts null titles before non-null ones.
 */
package com.teldelor.demo.floorplan.expofp

import com.teldelor.demo.floorplan.expofp.model.ModelInterface

class TitleComparator : Comparator<ModelInterface> {
    override fun compare(a: ModelInterface, b: ModelInterface): Int {
        return compareValues(a.title, b.title)
    }
}
