package com.teldelor.demo.barcode.capture.huawei

import com.huawei.hms.ml.scan.HmsScan

/**
 * Scan kit code types the app tells apart.
 */
enum class ScanTypeHMS(val hmsCode: Int) {
    Qrcode(HmsScan.QRCODE_SCAN_TYPE);

    companion object {
        fun fromHmsCode(code: Int): ScanTypeHMS? = values().firstOrNull { it.hmsCode == code }
    }
}
