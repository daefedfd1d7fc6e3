package com.teldelor.demo.barcode.dialogpaged

import com.teldelor.demo.barcode.Constants

/**
 * One order of the paged scanned list, as the sort dialog's bound row shows it.
 */
data class ScannedSortModelPaged(
    val name: Constants.ScannedSortEnum,
)
