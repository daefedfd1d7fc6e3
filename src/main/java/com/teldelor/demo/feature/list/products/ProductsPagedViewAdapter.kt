/*
 * Builds the product list's holders and wires row taps back to the item and favourite callbacks.
 * The holder type depends first on the adapter's presetType and then on the row's view type, which
 * is the PagerPresentViewType ordinal. Row callbacks receive an adapter position and resolve it to
 * a ProductPagedDataModel only when tapped. An Internal row holds a nested horizontal ListAdapter
 * that uses the same payload binding as the outer adapter. The companion's product() is the single
 * place where a row is narrowed to a product.
 */
package com.teldelor.demo.feature.list.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.databinding.PagedExhibitorRecommendListHolderBinding
import com.teldelor.demo.databinding.PagedProductsGridTypeItemBinding
import com.teldelor.demo.databinding.PagedProductsListItemShortBinding
import com.teldelor.demo.databinding.ProductItemLinearBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.feature.list.core.EqualsDiffer
import com.teldelor.demo.feature.list.core.ListPresentType
import com.teldelor.demo.feature.list.core.PagedListAdapter
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.feature.list.core.PagerPresentViewType
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.db.entity.helpers.paged.ProductPagedDataModel
import com.teldelor.demo.tools.db.entity.helpers.paged.RecommendListDataModel
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.interfaces.Imaginable

/**
 * Adapter for the products lists: grid or linear rows, the sponsored top list, and the block of
 * recommended products that the list inserts as an Internal row.
 */
class ProductsPagedViewAdapter(
    private val presetType: ListPresentType,
    request: (Imaginable) -> RequestBuilder<*>,
    private val itemClick: (ProductPagedDataModel) -> Unit,
    private val changeFav: (ProductPagedDataModel) -> Unit,
) : PagedListAdapter(request, EqualsDiffer) {

    /**
     * A null row, such as a placeholder, gets -1. This matches no ordinal, so onCreateViewHolder
     * falls through to the grid or linear holder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position)?.viewType?.ordinal ?: -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The position is resolved at tap time, not at bind time. Rows that are not product
        // Content rows are skipped silently.
        val onSelect: (Int) -> Unit = { product(getItem(it))?.let(itemClick) }
        val onFavourite: (Int) -> Unit = { product(getItem(it))?.let(changeFav) }
        return when {
            // TopList is checked first, so in a top list every row gets the short holder, even an
            // Internal one.
            presetType == ListPresentType.TopList ->
                RecommendedProductViewHolder(PagedProductsListItemShortBinding.inflate(inflater, parent, false), true, onSelect, onFavourite)
            // The container gets the raw callbacks because its inner adapter resolves positions
            // against its own list.
            viewType == PagerPresentViewType.Internal.ordinal ->
                RecommendContainerViewHolder(PagedExhibitorRecommendListHolderBinding.inflate(inflater, parent, false), itemClick, changeFav)
            presetType == ListPresentType.Grid ->
                ProductsViewHolderGrid(PagedProductsGridTypeItemBinding.inflate(inflater, parent, false), onSelect, onFavourite)
            else -> ProductsViewHolderLinear(ProductItemLinearBinding.inflate(inflater, parent, false), onSelect, onFavourite)
        }
    }

    /**
     * The recommended products, in one horizontal row under the block's title.
     */
    private class RecommendContainerViewHolder(
        private val binding: PagedExhibitorRecommendListHolderBinding,
        itemClick: (ProductPagedDataModel) -> Unit,
        changeFav: (ProductPagedDataModel) -> Unit,
    ) : BindableViewHolder(binding.root) {
        /**
         * This holder has no star rating view.
         */
        override val starGroup: StarProgressGroup? = null

        /**
         * Every row of the nested list is a recommended product. Its items are never null, so
         * getItem needs no null check here.
         */
        private val adapter = object : ListAdapter<PagedPresentModel, BindableViewHolder>(EqualsDiffer) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder =
                RecommendedProductViewHolder(
                    PagedProductsListItemShortBinding.inflate(LayoutInflater.from(parent.context), parent, false), false,
                    { product(getItem(it))?.let(itemClick) },
                    { product(getItem(it))?.let(changeFav) })

            override fun onBindViewHolder(holder: BindableViewHolder, position: Int) =
                holder.handlePayloads(listOf(getItem(position).payloadBy(null)))

            override fun onBindViewHolder(holder: BindableViewHolder, position: Int, payloads: MutableList<Any>) =
                if (payloads.isEmpty()) onBindViewHolder(holder, position) else holder.handlePayloads(payloads)
        }

        init {
            // The layout manager and adapter are attached once per holder. A recycled container
            // therefore keeps its inner adapter and only receives a new list.
            binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = adapter
        }

        /**
         * Payloads of any other type are ignored. A null title or list leaves the current one on
         * screen.
         */
        override fun handleItemPayload(payload: Any) {
            (payload as? RecommendListDataModel.Payload)?.let {
                it.title?.let(binding.titleText::setText)
                // submitList diffs against the previous list with EqualsDiffer, so only changed
                // products rebind.
                it.list?.let(adapter::submitList)
            }
        }

        /**
         * Only the block title is recoloured here. The nested rows get their colours through their
         * own payloads.
         */
        override fun updateColors(colors: ColorsConfig) {
            binding.titleText.setTextColor(colors.textPrimary)
        }
    }

    private companion object {
        /**
         * Returns null for non-Content rows and for Content whose item is not a product.
         */
        fun product(model: PagedPresentModel?) = (model as? PagedPresentModel.Content<*>)?.item as? ProductPagedDataModel
    }
}
