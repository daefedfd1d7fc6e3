/*
 * Sealed result of interpreting a URI: either a plain code string, or one of two wrapped deep-link
 * payload types.
 */
package com.teldelor.demo.tools.utils.scanparser

import com.teldelor.demo.deeplinks.DeepLinkScanQR
import com.teldelor.demo.deeplinks.DeepLinkTarget

sealed class UriParseInfo {
    data class Uri(val code: String): UriParseInfo()
    data class DeeplinkTargetInfo(val deeplink: DeepLinkTarget): UriParseInfo()
    data class DeeplinkScanQRInfo(val info: DeepLinkScanQR): UriParseInfo()
}
