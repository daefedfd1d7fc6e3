/*
 * Sealed outcome of parsing a scanned code: empty input, undetected raw text, success with
 * optional account data, or a deep link.
 */
package com.teldelor.demo.tools.utils.scanparser

sealed class ScanCodeParseResult {
    object EmptyCode: ScanCodeParseResult()
    data class Undetected(val code: String): ScanCodeParseResult()
    data class Success(val account: AccountInfoInterface?, val id: Long?, val code: String?): ScanCodeParseResult()
    data class DeepLinkTargetResult(val deepLink: Any): ScanCodeParseResult()
}
