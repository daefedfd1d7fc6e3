/*
 * Compares ProfileFieldOption values by name only, with a null name ranking lowest.
 */
package com.teldelor.demo.models.config

import java.util.Comparator

class ProfileProductFieldsFilterComparator<T> : Comparator<ProfileFieldOption> {
    override fun compare( a: ProfileFieldOption, b: ProfileFieldOption): Int = compareValues(a.name, b.name)
}
