package com.teldelor.demo.feature.list.core

/**
 * The "found N" counter of a filtered or searched list; progress while it is being counted.
 */
data class PageCountContainer(val count: Int, val progress: Boolean, val hasFilters: Boolean)
