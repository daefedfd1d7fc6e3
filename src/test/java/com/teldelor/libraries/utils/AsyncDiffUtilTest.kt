/*
 * Checks that AsyncDiffUtil works out a list difference off the main thread, applies it to its
 * adapter as fine-grained notifications, and then calls the callback given at construction. The
 * adapter takes its size from the helper's current list. An observer records each notification as
 * text so the exact sequence can be compared.
 */
package com.teldelor.libraries.utils

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AsyncDiffUtilTest {

    private class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Incremented by AsyncDiffUtil's trailing callback; the polling loop waits for it to
         * become non-zero.
         */
        var updates = 0
        /**
         * Two items count as the same, in both identity and contents, only when their strings are
         * equal. So a different letter shows up as a removal plus an insertion, never as a change.
         */
        val items = AsyncDiffUtil(this, listOf("a", "b", "c"), object : DiffUtil.ItemCallback<String>() {
            override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        }) { updates++ }

        /**
         * The count follows items.current, so it matches the new list only after an update has
         * been applied.
         */
        override fun getItemCount() = items.current.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    @Test
    fun updateNotifiesOnlyTheDifferenceThenCallsBack() {
        val adapter = Adapter()
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // A full refresh would be recorded as "all", and the expected events contain none.
            override fun onChanged() { events += "all" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { events += "insert $positionStart $itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { events += "remove $positionStart $itemCount" }
        })
        assertEquals(listOf("a", "b", "c"), adapter.items.current)

        adapter.items.update(listOf("a", "c", "d"))
        // The diff runs on a background thread and is applied on the main looper.
        val deadline = System.currentTimeMillis() + 5000
        // The sleep before each idle gives the background diff time to post its result to the main
        // looper; the wait gives up after five seconds.
        while (adapter.updates == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("a", "c", "d"), adapter.items.current)
        assertEquals(1, adapter.updates)
        // Going from [a, b, c] to [a, c, d], d is inserted at position 3, the end of the old list,
        // and then b is removed at position 1. The insertion is dispatched before the removal.
        assertEquals(listOf("insert 3 1", "remove 1 1"), events)
    }
}
