/*
 * Receives the sort order the user picked in the scanned-list dialog.
 */
package com.teldelor.demo.barcode.dialog

interface ScannedSortListener {
    fun handleSelectedSortingOrder(orderModel: ScannedSortModel)
}
