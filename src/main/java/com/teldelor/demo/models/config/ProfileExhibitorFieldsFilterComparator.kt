/*
 * Orders ProfileFieldOption values by name with compareValues, which puts null before any value.
 */
package com.teldelor.demo.models.config

import java.util.Comparator

class ProfileExhibitorFieldsFilterComparator<T> : Comparator<ProfileFieldOption> {
    override fun compare(a: ProfileFieldOption, b: ProfileFieldOption): Int = compareValues(a.name, b.name)
}
