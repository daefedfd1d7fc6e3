/*
 * Orders content entities by title alone, comparing them with the standard compareValues function.
 */
package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.db.entity.common.ContentEntity

internal object ContentTitleComparator: Comparator<ContentEntity> {
    override fun compare(a: ContentEntity, b: ContentEntity) =
        compareValues(a.title, b.title)
}
