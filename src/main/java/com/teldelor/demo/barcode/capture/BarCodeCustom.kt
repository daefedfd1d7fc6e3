package com.teldelor.demo.barcode.capture

/**
 * Class rapresentative of a generic barcode value.
 *
 * @param isQR true if QR code.
 * @param rawValue raw value of scanned barcode.
 */
data class BarCodeCustom(val rawValue: String, val isQR: Boolean)
