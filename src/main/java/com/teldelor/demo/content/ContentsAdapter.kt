/*
 * Lists content files in a filterable list and turns each row's download state into the button's
 * label and tap action. onBindViewHolder compares the state a content id had when it was last
 * bound, kept in shownStates, with its state now. A row that moves from InProgress to success or
 * failure therefore reaches the listener once. After that check, super.onBindViewHolder fills the
 * row through ContentViewHolder.bind. The overload that takes payloads ignores them and runs the
 * same full path, so each rebind passes this check.
 */
package com.teldelor.demo.content

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ContentItemListBinding
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableAdapter
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.interfaces.ChangeDownloadStateListener
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.ContentDetail
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.demo.ui.setOnSingleClickListener

/**
 * Content files with their download state: a tap on the button starts or cancels the download, a
 * tap on a finished or failed row opens it (onDetail). A row whose download ends while shown is
 * handed to the listener.
 */
class ContentsAdapter(
    glideRequest: ((Imaginable) -> RequestBuilder<*>?)?,
    private val listener: ChangeDownloadStateListener,
    private val onDetail: (FilterItemWrapper<ContentDetail>) -> Unit,
    itemCallback: () -> Unit,
) : FilterableAdapter<ContentDetail>(glideRequest) {

    /**
     * Built lazily so that this adapter exists before ItemsHolder receives it; current, which the
     * binders index by position, is the list of rows shown now.
     */
    override val itemsHolder: ItemsHolder<ContentDetail> by lazy { ItemsHolder(this, null, itemCallback) }

    /** The state each content id had when last bound, to see a download end. */
    private val shownStates = HashMap<Long, DownloadState>()

    /**
     * A row counts as unchanged only when the base check passes and the content objects are equal
     * by their equals, so any difference in the content binds the row again.
     */
    override fun checkContentsTheSame(oldItem: FilterItemWrapper<out ContentDetail>, newItem: FilterItemWrapper<out ContentDetail>): Boolean =
        super.checkContentsTheSame(oldItem, newItem) && oldItem.item.content == newItem.item.content

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterableViewHolder<in ContentDetail> =
        ContentViewHolder(ContentItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FilterableViewHolder<in ContentDetail>, i: Int) {
        val item = itemsHolder.current[i].item
        val state = item.content.downloadProgressState
        // put returns the state stored before, or null on a row's first bind, and only a stored
        // InProgress leads to a listener call. Example: a row bound as InProgress and then as
        // SuccessDownload calls afterSuccessDownload. Its next bind finds SuccessDownload stored
        // and stays silent, and a row first seen as finished calls nothing.
        if (shownStates.put(item.id, state) == DownloadState.InProgress) {
            when (state) {
                DownloadState.SuccessDownload -> listener.afterSuccessDownload(item)
                DownloadState.FailDownload -> listener.afterFailDownload(item)
                else -> Unit
            }
        }
        super.onBindViewHolder(holder, i)
    }

    override fun onBindViewHolder(holder: FilterableViewHolder<in ContentDetail>, i: Int, payloads: MutableList<Any>) {
        // The row's texts follow the content, so every change binds it again.
        onBindViewHolder(holder, i)
    }

    /**
     * The lambda given to the base holder maps an adapter position to the current wrapper, or to
     * null when the position lies outside the list.
     */
    private inner class ContentViewHolder(private val binding: ContentItemListBinding) :
        FilterableViewHolder<ContentDetail>(binding.root, { pos, _ -> itemsHolder.current.getOrNull(pos) }) {

        // Only a FilterItemWrapper reaches onDetail, and anything else is dropped. The generic
        // argument can't be checked at runtime, hence the suppression.
        override fun onDetailAction(detail: Any?) {
            @Suppress("UNCHECKED_CAST")
            (detail as? FilterItemWrapper<ContentDetail>)?.let(onDetail)
        }

        override fun bind(item: ContentDetail) {
            super.bind(item)
            binding.title.text = item.content.title
            binding.title.setTextColor(ColorManager.textPrimary)
            binding.description.text = item.content.format
            binding.downloadButton.setTextColor(ColorManager.brand1)
            // The label follows the state at bind time, and a failed download offers to download
            // again.
            binding.downloadButton.setText(
                when (item.content.downloadProgressState) {
                    DownloadState.NoDownload, DownloadState.FailDownload -> R.string.download
                    DownloadState.InProgress -> R.string.cancel
                    DownloadState.SuccessDownload -> R.string.open
                }
            )
            // The state is read again when tapped, so the action matches the content as it is
            // then. Opening looks the row up by its current position and does nothing if that
            // position is no longer in the list.
            binding.downloadButton.setOnSingleClickListener {
                when (item.content.downloadProgressState) {
                    DownloadState.NoDownload, DownloadState.FailDownload -> listener.startDownload(item)
                    DownloadState.InProgress -> listener.cancelDownload(item)
                    DownloadState.SuccessDownload -> itemsHolder.current.getOrNull(absoluteAdapterPosition)?.let(onDetail)
                }
            }
        }
    }
}
