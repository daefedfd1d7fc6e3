/*
 * Turns paged present models into exhibitor rows, picking a holder from the list type and each
 * item's view type. getItemViewType hands onCreateViewHolder the item's PagerPresentViewType
 * ordinal. Holders built here get lambdas that look up their item at click time and forward it to
 * the constructor callbacks. All recommend containers created here share one RecycledViewPool.
 */
package com.teldelor.demo.feature.list.exhibitors

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.databinding.ExhibitorGridExtraItemBinding
import com.teldelor.demo.databinding.ExhibitorItemBinding
import com.teldelor.demo.databinding.PagedExhibitorRecommendListHolderBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.feature.list.core.EqualsDiffer
import com.teldelor.demo.feature.list.core.ListPresentType
import com.teldelor.demo.feature.list.core.PagedListAdapter
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.core.PagerPresentViewType
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitorPagedDataModel
import com.teldelor.libraries.utils.interfaces.Imaginable

class ExhibitorPagedViewAdapter(private val listType: ListPresentType,
                                private val glideRequest: (Imaginable) -> RequestBuilder<*>,
                                private val onItemSelect: (ExhibitorPagedDataModel) -> Unit,
                                private val onChangeFavourite: (ExhibitorPagedDataModel) -> Unit,
                                private val onStandSelect: (Long, String, Long, String) -> Unit) :
        PagedListAdapter(glideRequest, EqualsDiffer) {

    companion object {
        /**
         * getItemViewType returns this when getItem gives null or the item has no viewType.
         * Outside TopList, -1 matches no ordinal, so the row becomes a plain ExhibitorViewHolder.
         */
        private const val EMPTY = -1
    }

    /**
     * Given to every ExhibitorRecommendContainerViewHolder, so their inner RecyclerViews draw
     * child holders from one shared pool.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun getItemViewType(position: Int): Int {
        // For example, an Internal item yields Internal.ordinal, which onCreateViewHolder compares
        // against.
        return getItem(position)?.viewType?.ordinal ?: EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // TopList ignores viewType entirely, so Internal and EMPTY rows also become grid-extra
        // holders.
        return when (listType) {
            // The lambdas re-read the item at the index the holder passes when clicked. Anything
            // that is not a Content wrapping an ExhibitorPagedDataModel is silently dropped.
            ListPresentType.TopList ->
                ExhibitorGridExtraViewHolder(ExhibitorGridExtraItemBinding.inflate(inflater, parent, false), true,
                        { ((getItem(it) as? PagedPresentModel.Content<*>)?.item as? ExhibitorPagedDataModel)?.let(onItemSelect) },
                        { ((getItem(it) as? PagedPresentModel.Content<*>)?.item as? ExhibitorPagedDataModel)?.let(onChangeFavourite) })
            else -> if (viewType == PagerPresentViewType.Internal.ordinal) {
                // The container takes the raw callbacks because its inner adapter already holds
                // ExhibitorPagedDataModel items.
                ExhibitorRecommendContainerViewHolder(PagedExhibitorRecommendListHolderBinding.inflate(inflater, parent, false),
                        glideRequest,
                        viewPool,
                        onItemSelect,
                        onChangeFavourite)
            } else {
                // Every remaining view type, EMPTY included, ends up here.
                ExhibitorViewHolder(ExhibitorItemBinding.inflate(inflater, parent, false),
                    onItemSelect = { ((getItem(it) as? PagedPresentModel.Content<*>)?.item as? ExhibitorPagedDataModel)?.let(onItemSelect) },
                    onFavourite = { ((getItem(it) as? PagedPresentModel.Content<*>)?.item as? ExhibitorPagedDataModel)?.let(onChangeFavourite) },
                    onStandSelect = { registrationId, name, hallId, color ->  onStandSelect(registrationId, name, hallId, color) })
            }
        }
    }
}
