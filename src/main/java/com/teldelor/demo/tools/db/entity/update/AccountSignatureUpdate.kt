package com.teldelor.demo.tools.db.entity.update

import androidx.annotation.Keep

/**
 * The partial row that sets one account's signature.
 */
@Keep
data class AccountSignatureUpdate(
    val id: Long,
    val signature: String?
)
