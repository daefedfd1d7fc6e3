/*
 * Read-only view of a parsed URI with an optional result, account id and barcode.
 */
package com.teldelor.demo.tools.utils.scanparser

import android.net.Uri

interface UriParseInfoInterface {
    val uri: Uri?
    val result: Any?
    val accountId: Long?
    val barcode: String?
}
