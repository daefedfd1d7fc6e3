/*
 * Four delegate sort options, each with a label read from string resources at class load; the
 * lookup maps a constant name to its label.
 */
package com.teldelor.demo.filterable.sorting.model.enums

import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication

public enum class DelegateSortEnum(nameId: Int) {
    SORT_BY_FIRST_NAME(R.string.sort_by_first_name),
    SORT_BY_LAST_NAME(R.string.sort_by_last_name),
    SORT_BY_COMPANY(R.string.sort_by_company),
    SORT_BY_JOB_TITLE(R.string.sort_by_job_title);

    /**
     * Needs EPApplication.epApp initialized before the enum is first accessed.
     */
    public val orderName: String = EPApplication.epApp.applicationContext.getString(nameId)
    public fun getOrderNameByEnumName(enumName: String): String? {
        for (e in values()) {
            if (e.name == enumName) {
                return e.orderName
            }
        }
        return null
    }
}
