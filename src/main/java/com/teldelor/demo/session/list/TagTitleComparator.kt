package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.common.TagSessionEntity

internal class TagTitleComparator : Comparator<TagSessionEntity> {
    override fun compare(a: TagSessionEntity, b: TagSessionEntity): Int {
        // With compareValues, a null name sorts before any non-null name.
        return compareValues(a.name, b.name)
    }
}
