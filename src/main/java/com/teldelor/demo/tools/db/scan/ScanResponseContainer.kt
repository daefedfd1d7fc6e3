/*
 * Wraps the server's reply to a stored scan, and scan defaults to null when missing.
 */
package com.teldelor.demo.tools.db.scan

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScanResponseContainer(

    @SerializedName("scan")
    val scan: SaveScanResponse? = null
)
