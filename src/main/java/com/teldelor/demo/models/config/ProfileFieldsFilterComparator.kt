/*
 * Sorts ProfileFieldOption entries by name; compareValues places a null name first.
 */
package com.teldelor.demo.models.config

import java.util.Comparator

class ProfileFieldsFilterComparator<T> : Comparator<ProfileFieldOption> {
    override fun compare(a: ProfileFieldOption, b: ProfileFieldOption): Int = compareValues(a.name, b.name)
}
