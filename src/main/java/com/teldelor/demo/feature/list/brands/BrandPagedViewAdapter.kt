/*
 * Shows brand rows in a paged list: each row is inflated from its layout binding and wrapped in a
 * BrandsViewHolder, while diffing is left to EqualsDiffer through the PagedListAdapter base. The
 * holder reports clicks by adapter position, and the adapter turns that position back into a brand
 * before calling the select or favourite callback.
 */
package com.teldelor.demo.feature.list.brands

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.databinding.PagedBrandListItemBinding
import com.teldelor.demo.feature.list.core.EqualsDiffer
import com.teldelor.demo.feature.list.core.PagedListAdapter
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.tools.db.entity.helpers.paged.BrandPagedDataModel
import com.teldelor.libraries.utils.interfaces.Imaginable

class BrandPagedViewAdapter(
    glideRequest: (Imaginable) -> RequestBuilder<*>,
    private val onItemSelect: (BrandPagedDataModel) -> Unit,
    private val onChangeFavourite: (BrandPagedDataModel) -> Unit,
) : PagedListAdapter(glideRequest, EqualsDiffer) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandsViewHolder {
        // The parent is passed only for layout params; attachToParent is false because
        // RecyclerView attaches the holder's view itself.
        val binding = PagedBrandListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Both lambdas look the item up when the click happens, not when the holder is created. A
        // row that isn't PagedPresentModel.Content, or whose item isn't a BrandPagedDataModel,
        // makes the lambda return without calling the callback.
        return BrandsViewHolder(binding,
            { position -> onItemSelect(getItem(position).let { (it as? PagedPresentModel.Content<*>)?.item as? BrandPagedDataModel } ?: return@BrandsViewHolder) },
            { position -> onChangeFavourite(getItem(position).let { (it as? PagedPresentModel.Content<*>)?.item as? BrandPagedDataModel } ?: return@BrandsViewHolder) })
    }
}
