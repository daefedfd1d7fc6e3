/*
 * Rows are held in an ItemsHolder, which diffs each new list against the shown one through
 * AsyncDiffUtil. The three open check methods of the adapter serve as its DiffUtil callback. A row
 * with the same item id but changed contents gets a Payload built from the new wrapper, and the
 * payload overload of onBindViewHolder passes that to the holder's update instead of doing a full
 * bind. updateItems takes new lists; getItemCount and binding read itemsHolder.current.
 */
package com.teldelor.demo.filterable

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.tools.db.entity.helpers.FavoriteInterface
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * The adapter of the filterable lists: rows are diffed off the main thread, and a changed row gets
 * a payload with just what changed, which its FilterableViewHolder applies.
 */
abstract class FilterableAdapter<T : FavoriteInterface>(
    protected val glideRequest: ((Imaginable) -> RequestBuilder<*>?)? = null
) : RecyclerView.Adapter<FilterableViewHolder<in T>>() {

    /**
     * The rows the adapter shows; itemCallback runs after each update has been applied.
     */
    open class ItemsHolder<T : FavoriteInterface>(
        adapter: FilterableAdapter<T>,
        loading: List<FilterItemWrapper<T>>? = null,
        itemCallback: () -> Unit = {},
    ) : AsyncDiffUtil<FilterItemWrapper<T>>(
        adapter,
        loading,
        object : DiffUtil.ItemCallback<FilterItemWrapper<T>>() {
            // Rows are matched by item id alone, so a list reordered with the same ids turns into
            // moves rather than removals and inserts.
            override fun areItemsTheSame(oldItem: FilterItemWrapper<T>, newItem: FilterItemWrapper<T>) =
                adapter.checkItemsTheSame(oldItem, newItem)

            // Delegates to the adapter so that subclasses can widen or narrow what counts as a
            // change.
            override fun areContentsTheSame(oldItem: FilterItemWrapper<T>, newItem: FilterItemWrapper<T>) =
                adapter.checkContentsTheSame(oldItem, newItem)

            // DiffUtil asks for a payload only for rows whose ids match but whose contents differ.
            override fun getChangePayload(oldItem: FilterItemWrapper<T>, newItem: FilterItemWrapper<T>): Any =
                adapter.changePayload(oldItem, newItem)
        },
        itemCallback,
    )

    /**
     * Lazy, so the holder is created after the adapter itself exists. Subclasses may override it
     * to pass loading rows or a callback.
     */
    open val itemsHolder: ItemsHolder<T> by lazy { ItemsHolder(this) }

    open fun checkItemsTheSame(oldItem: FilterItemWrapper<out T>, newItem: FilterItemWrapper<out T>): Boolean =
        oldItem.item.id == newItem.item.id

    /**
     * Only colour time, the placeholder flag, the interaction container and the item's equalData
     * are compared; itemParameter and order are not, so a change to those alone does not redraw
     * the row.
     */
    open fun checkContentsTheSame(oldItem: FilterItemWrapper<out T>, newItem: FilterItemWrapper<out T>): Boolean =
        oldItem.colorLastTime == newItem.colorLastTime &&
                oldItem.showPlaceholder == newItem.showPlaceholder &&
                oldItem.enableInteraction == newItem.enableInteraction &&
                oldItem.item.equalData(newItem.item)

    /**
     * The default payload carries the whole new wrapper.
     */
    open fun changePayload(oldItem: FilterItemWrapper<out T>, newItem: FilterItemWrapper<out T>): FilterableViewHolder.Payload =
        FilterableViewHolder.Payload(newItem)

    /**
     * With changeOrder the list goes back to its top once the new rows stand.
     */
    fun updateItems(list: List<FilterItemWrapper<T>>, changeOrder: Boolean = false, scrollToTop: () -> Unit = {}) {
        // The scroll runs in update's completion callback, after the new rows are applied, so the
        // top shown is the new first row.
        itemsHolder.update(list) { if (changeOrder) scrollToTop() }
    }

    /**
     * Reads the same current list as binding, so the count and the positions stay consistent.
     */
    override fun getItemCount(): Int = itemsHolder.current.size

    override fun onBindViewHolder(holder: FilterableViewHolder<in T>, i: Int) {
        val wrapper = itemsHolder.current[i]
        holder.bind(wrapper.item)
        // A full bind also passes the holder a payload built from the whole wrapper. Colour time,
        // placeholder and interaction, which are not part of the item, are therefore drawn on the
        // same path as partial updates.
        holder.handlePayload(FilterableViewHolder.Payload(wrapper))
    }

    override fun onBindViewHolder(holder: FilterableViewHolder<in T>, i: Int, payloads: MutableList<Any>) {
        // An empty payload list, as for a freshly bound view, falls back to the full bind.
        if (payloads.isEmpty()) onBindViewHolder(holder, i) else holder.update(payloads)
    }
}
