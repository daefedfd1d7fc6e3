/*
 * Declares a read-only source of an optional list of items, covariant in item type.
 */
package com.teldelor.demo.filterable.filterselection

interface DataHolderInterface<out T> {
    fun getData(): List<T>?
}
