/*
 * Declares one callback that reports an item count, which may be null, for a fragment named by a
 * string.
 */
package com.teldelor.demo.filterable

interface EntityListInteractionListener {
    fun updateItemsCount(fragment: String, count : Int?)
}
