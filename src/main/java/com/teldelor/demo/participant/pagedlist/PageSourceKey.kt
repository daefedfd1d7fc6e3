package com.teldelor.demo.participant.pagedlist

/**
 * Where a page of the participants list starts or ends: the sort names, the id and the row's
 * hash key that the keyset query continues from.
 */
data class PageSourceKey(
    val nextName: String?,
    val nextLastName: String?,
    val id: Long,
    val hashKey: String,
)
