package com.teldelor.demo.tools.db.entity.helpers

/**
 * The exhibitor an item belongs to, as lists and profiles show it.
 */
interface Exhibitor {
    val id: Long
    val title: String?
    val location: String?
}
