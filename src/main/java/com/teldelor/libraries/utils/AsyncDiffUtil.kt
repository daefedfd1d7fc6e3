package com.teldelor.libraries.utils

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds an adapter's list. update diffs the new list against the current one off the main thread,
 * then sets current and notifies the adapter of the moves, insertions, removals and changes only;
 * callback, then the update's own committed, run after each update has been applied.
 */
open class AsyncDiffUtil<T>(
    private val adapter: RecyclerView.Adapter<*>,
    list: List<T>? = null,
    itemCallback: DiffUtil.ItemCallback<T>,
    private val callback: () -> Unit = {},
) {
    private val differ = AsyncListDiffer(
        AdapterListUpdateCallback(adapter),
        AsyncDifferConfig.Builder(itemCallback).build()
    )

    init {
        // The first list into an empty differ is applied at once, with no diff.
        differ.submitList(list)
    }

    val current: List<T>
        get() = differ.currentList

    fun update(list: List<T>, committed: () -> Unit = {}) {
        differ.submitList(list) { callback(); committed() }
    }

    /**
     * Sets the list at once, with no diff: an emptied differ takes the next list as it is.
     */
    fun updateAll(list: List<T>) {
        differ.submitList(null)
        differ.submitList(list)
    }

    /**
     * Rebinds every current item, e.g. after something outside the items changed how they look.
     */
    fun changedPayloads() {
        adapter.notifyItemRangeChanged(0, current.size)
    }
}
