package com.teldelor.demo.barcode

import com.teldelor.demo.barcode.dialog.ScannedSortModel

/**
 * A page of the scanned pager that follows the pager's search text and sort order.
 */
interface ScannedListOrderInterface {
    fun searchGeneral(text: String?)
    fun sortBy(orderModel: ScannedSortModel)
}
