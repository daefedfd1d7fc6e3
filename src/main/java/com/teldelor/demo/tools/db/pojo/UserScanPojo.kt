package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * One scan of the user's data feed ("appuserdata"), already stored on the server: the code, the
 * account it found (with the account's e-mail as the scan gives it), the lead's products and the
 * answers of the scan form.
 */
@Keep
data class UserScanPojo(
    @SerializedName("scan_id") val scanId: Long? = null,
    @SerializedName("barcode") val barcode: String? = null,
    @SerializedName("time") val time: ZonedDateTime,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("account") val account: AccountPojo? = null,
    @SerializedName("account_id") val accountId: Long? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("products") val products: List<Long>? = null,
    @SerializedName("form_data") val formData: Map<String, Any?>? = null,
)
