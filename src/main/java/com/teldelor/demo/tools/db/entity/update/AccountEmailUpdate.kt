package com.teldelor.demo.tools.db.entity.update

import androidx.annotation.Keep
import com.teldelor.libraries.utils.networking.CryptedString

/**
 * The partial row that sets one account's email.
 */
@Keep
data class AccountEmailUpdate(
    val id: Long,
    val email: CryptedString.Email?
)
