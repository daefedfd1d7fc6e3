package com.teldelor.demo.meeting.wizard

import com.teldelor.demo.tools.db.entity.helpers.Account

internal class RequestMembersComparator<T> : Comparator<Account> {
    override fun compare(a: Account, b: Account): Int {
        // compareValues puts a null title before any non-null title.
        return compareValues(a.title, b.title)
    }
}
