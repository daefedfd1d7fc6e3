package com.teldelor.demo.models

/**
 * An item that a list search can match: first by its base fields, then by its custom fields.
 */
interface Searchable {
    fun searchBaseFields(text: String): Boolean
    fun searchCustomFields(text: String): Boolean
}
