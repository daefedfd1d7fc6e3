/*
 * Product sort options with one name-based entry whose label is resolved from string resources
 * when the enum loads.
 */
package com.teldelor.demo.filterable.sorting.model.enums

import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication

public enum class ProductSortEnum(nameId: Int) {

    SORT_BY_NAME(R.string.name);

    public val orderName: String = EPApplication.epApp.applicationContext.getString(nameId)
    /**
     * Example: "SORT_BY_NAME" yields the name label; "sort_by_name" yields null.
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
