package com.teldelor.demo.deeplinks

/**
 * A badge QR code read by the app's scanner: the account and its barcode, stored as a scan.
 */
class DeepLinkScanQR(
    override val eventId: Long,
    val id: Long,
    val barcode: String
) : DeepLinkParent() {
    val accountId: Long
        get() = id
}
