/*
 * Brand sort options, each carrying a localized label resolved once from string resources when the
 * enum is first loaded.
 */
package com.teldelor.demo.filterable.sorting.model.enums

import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication

public enum class BrandSortEnum(nameId: Int) {

    SORT_BY_NAME(R.string.name);

    public val orderName: String = EPApplication.epApp.applicationContext.getString(nameId)
    /**
     * Case-sensitive name match; returns null if none matches.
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
