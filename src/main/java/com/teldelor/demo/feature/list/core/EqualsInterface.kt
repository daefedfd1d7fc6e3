package com.teldelor.demo.feature.list.core

/**
 * Rows of the paged lists compare themselves: the same row (identity), the same look (content),
 * and what changed against another row (the payload a holder rebinds). A null other asks for the
 * full payload.
 */
interface EqualsInterface {
    fun isEqualItem(other: Any?): Boolean
    fun isEqualContent(other: Any?): Boolean
    fun payloadBy(other: EqualsInterface?): Any?
}
