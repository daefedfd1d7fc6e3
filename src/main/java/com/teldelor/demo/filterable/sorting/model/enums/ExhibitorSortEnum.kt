/*
 * Exhibitor sort options, by name or newest first; labels come from string resources, and the name
 * lookup returns a label or null.
 */
package com.teldelor.demo.filterable.sorting.model.enums

import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication

public enum class ExhibitorSortEnum(nameId: Int) {

    SORT_BY_NAME(R.string.name),
    SORT_BY_NEW(R.string.newest_first);

    public val orderName: String = EPApplication.epApp.applicationContext.getString(nameId)
    /**
     * Searches every constant, not just the receiver.
     */
    public fun getOrderNameByEnumName(enumName: String): String? {
        for (e in values()) {
            if (e.name == enumName) {
                return e.orderName
            }
        }
        return null
    }
}
