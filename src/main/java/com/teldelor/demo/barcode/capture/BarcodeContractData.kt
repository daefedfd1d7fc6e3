/*
 * Launch input for scanning: an event id and two flags.
 */
package com.teldelor.demo.barcode.capture

data class BarcodeContractData(
    val eventId: Long,
    val onlyScan: Boolean = true,
    val leadCapture: Boolean = false
)
