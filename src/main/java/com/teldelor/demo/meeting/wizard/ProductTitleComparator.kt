/*
 * Orders simplified product models by title alone, so products with equal titles compare as equal.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.db.entity.helpers.ProductSimpleDbModel

internal object ProductTitleComparator: Comparator<ProductSimpleDbModel> {
    override fun compare(a: ProductSimpleDbModel, b: ProductSimpleDbModel) = compareValues(a.title, b.title)
}
