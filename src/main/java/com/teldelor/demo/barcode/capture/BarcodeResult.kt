package com.teldelor.demo.barcode.capture

import com.teldelor.demo.deeplinks.DeepLinkTarget

/**
 * What a scan screen hands back: the raw code read, or the deep link it named.
 */
data class BarcodeResult(val barcode: String?, val deepLink: DeepLinkTarget?)
