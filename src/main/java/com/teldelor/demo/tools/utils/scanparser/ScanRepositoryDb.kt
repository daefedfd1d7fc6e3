/*
 * Lookup contract for scan parsing: interpreting a URI, and finding accounts by id-and-code or by
 * barcode.
 */
package com.teldelor.demo.tools.utils.scanparser

interface ScanRepositoryDb {
    fun parseURI(code: String): UriParseInfo?
    fun accountByIdCode(id: Long, code: String?): AccountInfoInterface?
    fun accountByBarcode(code: String): AccountInfoInterface?
}
