/*
 * Exposes an optional numeric id and barcode for a scanned account.
 */
package com.teldelor.demo.tools.utils.scanparser

interface AccountInfoInterface {
    val id: Long?
    val barCode: String?
}
