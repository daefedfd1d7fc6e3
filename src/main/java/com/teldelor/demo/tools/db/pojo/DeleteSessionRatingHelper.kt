package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep

/**
 * A deleted session rating of the sync feed: only its session id.
 */
@Keep
data class DeleteSessionRatingHelper(
    val session_id: Long? = null
)
