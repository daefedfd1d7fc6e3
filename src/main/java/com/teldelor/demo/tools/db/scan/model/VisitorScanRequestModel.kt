/*
 * Holds the JSON body sent for a visitor's badge scan. It can be filled directly or copied from a
 * stored ScanEntity, and Gson writes each field under its snake_case key.
 */
package com.teldelor.demo.tools.db.scan.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.scan.ScanEntity

/**
 * Body of a visitor's scan of a badge.
 */
@Keep
data class VisitorScanRequestModel(
    @SerializedName("event_id") val event: Long,
    @SerializedName("place_id") val place: Long,
    @SerializedName("user_id") val user: Long,
    @SerializedName("token") val token: String,
    @SerializedName("account_id") val account: Long?,
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("time") val time: Long,
) {
    /**
     * The scan time is sent as whole epoch seconds; any fraction of a second is dropped.
     */
    constructor(scan: ScanEntity) : this(
        scan.event, scan.place, scan.user, scan.token, scan.account, scan.barcode, scan.time.toInstant().epochSecond
    )
}
