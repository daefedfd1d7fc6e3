/*
 * Builds the JSON body of a lead scan from a stored ScanEntity, and Gson names each field by its
 * SerializedName.
 */
package com.teldelor.demo.tools.db.scan.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.scan.ScanEntity

/**
 * Body of a lead (team) scan: the scan with the lead's rating, state, products, notes and the
 * answers to the lead questions.
 */
@Keep
data class LeadScanRequestModel(
    @SerializedName("event_id") val event: Long,
    @SerializedName("place_id") val place: Long,
    @SerializedName("user_id") val user: Long,
    @SerializedName("token") val token: String,
    @SerializedName("time") val time: Long,
    @SerializedName("account_id") val account: Long?,
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("team_member_id") val enteredBy: Long,
    @SerializedName("cid") val category: Int?,
    @SerializedName("new") val status: Boolean?,
    @SerializedName("contacted") val contacted: Boolean?,
    @SerializedName("rate") val hot: Int,
    @SerializedName("products") val products: List<Long>?,
    @SerializedName("notes") val note: String?,
    @SerializedName("scan_id") val scanId: Long?,
    @SerializedName("form_data") val questions: Map<String, Any>,
) {
    /**
     * The time is sent in whole epoch seconds, so a time 1.9 s after the epoch is sent as 1
     * whatever its zone. team_member_id is userScan, which defaults to user. This constructor
     * sends products as null, and null questions become an empty map, so form_data is always
     * present.
     */
    constructor(badge: ScanEntity, questions: Map<String, Any>?) : this(
        badge.event, badge.place, badge.user, badge.token, badge.time.toInstant().epochSecond,
        badge.account, badge.barcode, badge.userScan, badge.category, badge.statusNew, badge.contacted,
        badge.hot, null, badge.note, badge.scanId, questions.orEmpty()
    )
}
