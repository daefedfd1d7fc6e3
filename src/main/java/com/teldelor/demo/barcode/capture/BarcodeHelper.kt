package com.teldelor.demo.barcode.capture

/**
 * Code types offered by the debug entry panel: position 0 is a plain barcode, position 1 a QR code
 * (see SpinnerCodeTypeSelectorAdapter.isQR).
 */
object BarcodeHelper {
    fun getCodeTypesList(): List<String> = listOf("Barcode", "QR code")
}
