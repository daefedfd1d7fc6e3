package com.teldelor.demo.tools.db.scan

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.pojo.AccountPojo

/**
 * The server's answer for one stored scan: its scan id and the scanned account, or an error.
 */
@Keep
data class SaveScanResponse(
    @SerializedName("error") val error: Boolean = false,
    @SerializedName("error_message") val errorMessage: String? = null,
    @SerializedName("error_code") val errorCode: Int? = null,
    @SerializedName("scan_id") val scanId: Long? = null,
    @SerializedName("account") val account: AccountPojo? = null,
    @SerializedName("is_colocated") val isCoLocated: Boolean = false,
) {
    val accountEntity: AccountEntity?
        get() = account?.let { AccountEntity(it) }
}
