/*
 * Binds paged rows by routing full binds through the same payload path as partial updates: a full
 * bind asks the row's model for payloadBy(null), and the holder applies that payload in
 * handlePayloads. It also serves Glide's ListPreloader with the image of an upcoming Content row
 * whose item is Imaginable.
 */
package com.teldelor.demo.feature.list.core

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * The paged lists' adapter: rows are PagedPresentModel, bound through their payloads, and images of
 * upcoming rows are preloaded with glideRequest.
 */
abstract class PagedListAdapter(
    private val glideRequest: (Imaginable) -> RequestBuilder<*>?,
    diffCallback: DiffUtil.ItemCallback<PagedPresentModel>
) : PagingDataAdapter<PagedPresentModel, BindableViewHolder>(diffCallback),
    ListPreloader.PreloadModelProvider<Imaginable> {

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        getItem(position)?.let { holder.handlePayloads(listOf(it.payloadBy(null))) }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int, payloads: MutableList<Any>) {
        // A holder with no adapter position has no row to read, so it is left as it is.
        if (position == RecyclerView.NO_POSITION) return
        // An empty payload list means RecyclerView wants a full rebind, so it falls back to the
        // one-argument bind.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else holder.handlePayloads(payloads)
    }

    /**
     * peek reads the row without triggering a page load, which getItem would do.
     */
    override fun getPreloadItems(position: Int): List<Imaginable> =
        ((peek(position) as? PagedPresentModel.Content<*>)?.item as? Imaginable)?.let { listOf(it) } ?: emptyList()

    override fun getPreloadRequestBuilder(item: Imaginable): RequestBuilder<*>? = glideRequest(item)
}
