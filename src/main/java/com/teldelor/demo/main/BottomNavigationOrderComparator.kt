/*
 * Sorts menu items in ascending order of their bottom navigation order value.
 */
package com.teldelor.demo.main

import com.teldelor.demo.models.menu.ApplicationMenuItemBase

internal class BottomNavigationOrderComparator: Comparator<ApplicationMenuItemBase> {
    /**
     * compareValues gives a negative, zero or positive result, so items with equal orders compare
     * as equal.
     */
    override fun compare(first: ApplicationMenuItemBase, second: ApplicationMenuItemBase) = compareValues(first.bottomNavigationOrder, second.bottomNavigationOrder)
}
