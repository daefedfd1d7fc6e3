package com.teldelor.demo.feature.list.core

/**
 * A sort key of a list, with the title shown in the sort menu.
 */
interface SortTypeInterface {
    val titleResId: Int
}
