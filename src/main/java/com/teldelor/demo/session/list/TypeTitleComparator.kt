package com.teldelor.demo.session.list

import com.teldelor.demo.tools.db.entity.common.SessionTypeEntity

internal class TypeTitleComparator : Comparator<SessionTypeEntity> {
    override fun compare(a: SessionTypeEntity, b: SessionTypeEntity): Int {
        // compareValues places types with a null name first.
        return compareValues(a.name, b.name)
    }
}
