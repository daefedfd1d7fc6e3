/*
 * Sort orders for the scanned lists. Each entry stores a string resource id and resolves its label
 * from the application's resources each time orderName is read, so the label is never cached.
 */
package com.teldelor.demo.barcode

import androidx.annotation.StringRes
import com.teldelor.demo.R
import com.teldelor.demo.app.EPApplication

object Constants {
    /**
     * Orders of the scanned lists, in the order the sort dialog offers them.
     */
    enum class ScannedSortEnum(@StringRes private val title: Int) {
        SORT_BY_COMPANY(R.string.sort_by_company),
        SORT_BY_SCAN_DATE(R.string.sort_by_scan_date),
        SORT_BY_FIRST_NAME(R.string.sort_by_first_name),
        SORT_BY_LAST_NAME(R.string.sort_by_last_name),
        SORT_BY_JOB_TITLE(R.string.sort_by_job_title),
        SORT_BY_RATING_STARS(R.string.sort_by_rating_stars);

        val orderName: String
            get() = EPApplication.epApp.getString(title)
    }
}
