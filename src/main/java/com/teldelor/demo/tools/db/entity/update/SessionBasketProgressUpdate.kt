package com.teldelor.demo.tools.db.entity.update

/**
 * Pairs a row id with the new value of its progress flag.
 */
data class SessionBasketProgressUpdate(
    val id: Long,
    val progress: Boolean
)
