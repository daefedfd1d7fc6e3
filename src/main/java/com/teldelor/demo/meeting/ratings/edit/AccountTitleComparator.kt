/*
 * Orders accounts by title, which prepareTeamList uses to sort meeting team members.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.tools.db.entity.helpers.Account

internal class AccountTitleComparator : Comparator<Account> {
    /**
     * compareValues puts a null title before any non-null one.
     */
    override fun compare(o1: Account, o2: Account) =
        compareValues(o1.title, o2.title)
}
