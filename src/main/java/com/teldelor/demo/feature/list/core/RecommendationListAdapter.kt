/*
 * Base RecyclerView adapter for paged rows: subclasses supply an ItemsHolder that diffs each new
 * list against the current one through EqualsDiffer, and item counts and binds read its current
 * list. It also feeds Glide's list preloader with the image model of each content row, using the
 * request factory passed to the constructor.
 */
package com.teldelor.demo.feature.list.core

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.getObjectScopeName
import com.teldelor.libraries.utils.interfaces.Imaginable

abstract class RecommendationListAdapter(private val glideRequest: (Imaginable) -> RequestBuilder<*>? = { null }) : RecyclerView.Adapter<BindableViewHolder>(), ListPreloader.PreloadModelProvider<Imaginable> {
    private val thisTag = getObjectScopeName()

    class ItemsHolder(adapter: RecommendationListAdapter, list: List<PagedPresentModel>?) : AsyncDiffUtil<PagedPresentModel>(adapter, list ?: listOf(), EqualsDiffer, {})

    protected abstract val itemsHolder: ItemsHolder

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(
        list: List<PagedPresentModel>,
        updateAll: Boolean = false,
        callback: () -> Unit = {}
    ) {
        // Only this path replaces the list, redraws every row at once and calls callback; the
        // diffing path never calls callback.
        if (updateAll) {
            itemsHolder.updateAll(list)
            notifyDataSetChanged()
            callback()
        } else itemsHolder.update(list)
    }

    override fun getItemCount(): Int = itemsHolder.current.count()

    // Only Content rows whose item is Imaginable yield a preload model; headers and all other rows
    // give an empty list.
    override fun getPreloadItems(position: Int): List<Imaginable> {
        return itemsHolder.current[position].let {
            when (it) {
                is PagedPresentModel.Content<*> -> {
                    (it.item as? Imaginable)?.let { d -> listOf(d) }
                }
                else -> null
            }
        } ?: mutableListOf<Imaginable>()
    }

    override fun getPreloadRequestBuilder(item: Imaginable): RequestBuilder<*>? {
        return glideRequest(item)
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        val item = itemsHolder.current[position]
        if (item is PagedPresentModel.Content<*>) {
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int, payloads: MutableList<Any>) {
        // Skips binding at position -1; an empty payload list means a full bind, otherwise the
        // holder applies only the changed parts.
        if (position != -1) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position)
            } else {
                holder.handlePayloads(payloads)
            }
        }
    }
}
