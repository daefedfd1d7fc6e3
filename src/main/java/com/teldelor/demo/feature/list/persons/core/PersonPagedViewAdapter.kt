/*
 * Paged adapter for person lists that picks a row layout from the list type and from each item's
 * view type. Top lists always use the short recommended-person row. Plain lists use a header row
 * for Header items and the full person row for everything else. Diffing uses EqualsDiffer and
 * image requests use the given Glide builder, both handed to the base adapter.
 */
package com.teldelor.demo.feature.list.persons.core

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.databinding.FragmentPagedHeaderBinding
import com.teldelor.demo.databinding.FragmentPagedItemBinding
import com.teldelor.demo.databinding.PagedPersonListItemShortBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.feature.list.core.EqualsDiffer
import com.teldelor.demo.feature.list.core.ListPresentType
import com.teldelor.demo.feature.list.core.PagedListAdapter
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.core.PagerPresentViewType
import com.teldelor.demo.tools.db.entity.helpers.paged.PersonPagedModel
import com.teldelor.libraries.utils.interfaces.Imaginable

class PersonPagedViewAdapter(
    private val listType: ListPresentType,
    glideRequest: (Imaginable) -> RequestBuilder<*>,
    private val onItemSelect: (PersonPagedModel) -> Unit,
    private val onChangeFavourite: (PersonPagedModel) -> Unit
) : PagedListAdapter(glideRequest, EqualsDiffer) {

    companion object {
        /**
         * View type returned for a null item; enum ordinals start at 0, so it never collides with
         * a real type.
         */
        private const val EMPTY = -1
        private val TAG = PersonPagedViewAdapter::class.java.simpleName
    }

    /**
     * The view type is the ordinal of the item's PagerPresentViewType. A null item gives -1, which
     * matches no ordinal, so onCreateViewHolder sends it to the fallback branch.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.viewType?.ordinal ?: EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        return when {
            // For TopList the view type is ignored, so header and null items also get the short
            // recommended-person row.
            listType == ListPresentType.TopList -> {
                // The callbacks take a position and call getItem at tap time, so a recycled holder
                // reports the item now at that position. Anything that is not a Content wrapping a
                // PersonPagedModel is dropped without a call.
                PagedPersonListItemShortBinding.inflate(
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

            // Header rows are built only in List mode; their text comes from a String payload.
            listType == ListPresentType.List && viewType == PagerPresentViewType.Header.ordinal -> {
                FragmentPagedHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ).let {
                    HeaderViewHolder(it)
                }
            }

            listType == ListPresentType.List && viewType == PagerPresentViewType.Content.ordinal -> {
                FragmentPagedItemBinding.inflate(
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
                    PersonViewHolder(
                        view, onSelect, onFavourite
                    )
                }
            }

            else -> {
                // Fallback for every other case, such as the -1 null-item type in List mode, or a
                // list type that is neither TopList nor List. It builds the full person row with
                // the same callbacks as the Content branch.
                FragmentPagedItemBinding.inflate(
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
                    PersonViewHolder(
                        view, onSelect, onFavourite
                    )
                }
            }
        }
    }
}
