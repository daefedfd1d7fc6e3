package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.common.TagSessionEntity

internal class TagTitleComparator : Comparator<TagSessionEntity> {
    override fun compare(a: TagSessionEntity, b: TagSessionEntity): Int {
        // With compareValues, a null title sorts before any non-null title.
        return compareValues(a.title, b.title)
    }
}
