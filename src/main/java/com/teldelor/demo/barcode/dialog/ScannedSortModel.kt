package com.teldelor.demo.barcode.dialog

import com.teldelor.demo.barcode.Constants

/**
 * One order of the scanned lists: its field, direction, and whether it is the current one.
 */
data class ScannedSortModel(
    val name: Constants.ScannedSortEnum,
    val isAscending: Boolean,
    val isSelected: Boolean,
)
