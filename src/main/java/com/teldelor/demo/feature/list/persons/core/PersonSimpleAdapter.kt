/*
 * Non-paged adapter that shows every item as the short recommended-person row and also feeds
 * Glide's preloader. Lists passed to update go to an AsyncDiffUtil holder, and every read (count,
 * binding, preload lookups, tap callbacks) goes through that holder's current list. A full bind
 * applies the item's payload and colors, while a non-empty payload list is handed to the holder
 * for a partial update.
 */
package com.teldelor.demo.feature.list.persons.core

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.ListPreloader.PreloadModelProvider
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.databinding.PagedPersonListItemShortBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.feature.list.core.EqualsDiffer
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.interfaces.Imaginable

class PersonSimpleAdapter(
    private val glideRequest: (Imaginable) -> RequestBuilder<*>,
    private val onItemSelect: (PersonPagedModel) -> Unit,
    private val onChangeFavourite: (PersonPagedModel) -> Unit
) : RecyclerView.Adapter<BindableViewHolder>(),
    PreloadModelProvider<Imaginable>
{
    /**
     * Starts with an empty list because ItemsHolder turns null into an empty one.
     */
    private val itemsHolder = ItemsHolder(this, null)

    private fun getItem(position: Int): PagedPresentModel {
        return itemsHolder.current[position]
    }

    override fun getItemCount(): Int {
        return itemsHolder.current.size
    }

    /**
     * Returns one model for a Content row whose item is Imaginable and an empty list otherwise, so
     * the preloader skips rows that have no image source.
     */
    override fun getPreloadItems(position: Int): List<Imaginable> {
        return ((getItem(position) as? PagedPresentModel.Content<*>)
            ?.item as? Imaginable)
            ?.let { listOf(it) }
            ?: ArrayList()
    }

    fun update(list: List<PagedPresentModel>) {
        itemsHolder.update(list)
    }

    override fun getPreloadRequestBuilder(item: Imaginable): RequestBuilder<*> {
        return glideRequest(item)
    }

    /**
     * getItemViewType is not overridden, so every row uses this layout. The callbacks look up the
     * item by position at tap time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedPersonViewHolder {
        return PagedPersonListItemShortBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ).let { view ->
            val onSelect: (Int) -> Unit = {
                val item = (getItem(it) as? PagedPresentModel.Content<*>)?.item
                if (item is PersonPagedModel) onItemSelect(item)
            }
            val onFavourite: (Int) -> Unit = {
                val item = (getItem(it) as? PagedPresentModel.Content<*>)?.item
                if (item is PersonPagedModel) onChangeFavourite(item)
            }
            RecommendedPersonViewHolder(
                view, onSelect, onFavourite
            )
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        val content = getItem(position) as? PagedPresentModel.Content<*>
        // Only Content rows are bound. The non-null result of payloadBy(null) goes to the holder
        // first, and then the row colors are applied.
        if (content != null) {
            content.item.payloadBy(null)?.let {
                holder.handleItemPayload(it)
            }
            holder.updateColors(content.colors)
        }
    }

    override fun onBindViewHolder(
        holder: BindableViewHolder,
        position: Int,
        payloads: MutableList<Any?>,
    ) {
        // An empty payload list means a full rebind. Otherwise only the payloads are applied, and
        // the colors stay as they were.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.handlePayloads(payloads)
        }
    }

    class ItemsHolder(adapter: PersonSimpleAdapter, list: List<PagedPresentModel>?): AsyncDiffUtil<PagedPresentModel>(
        adapter, list ?: listOf(), EqualsDiffer
    )
}
