/*
 * Supplies the row views for the paged sponsor list on top of PagedListAdapter, which takes the
 * image request builder and compares items with EqualsDiffer. Each view holder receives callbacks
 * that work by position. The adapter turns a position into the current SponsorPagedDataModel only
 * when the click happens, so rows that get new data later still report the right item. Stand
 * selection is passed straight through to the caller unchanged.
 */
package com.teldelor.demo.feature.list.sponsors

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.databinding.ListItemSponsorBinding
import com.teldelor.demo.feature.list.core.EqualsDiffer
import com.teldelor.demo.feature.list.core.PagedListAdapter
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.tools.db.entity.helpers.paged.SponsorPagedDataModel
import com.teldelor.libraries.utils.interfaces.Imaginable

class SponsorPagedViewAdapter(
        glideRequest: (Imaginable) -> RequestBuilder<*>,
        private val onChangeFavourite: (SponsorPagedDataModel) -> Unit,
        private val onItemSelect: (SponsorPagedDataModel) -> Unit,
        private val onStandSelect: (Long, String, Long?, String) -> Unit,
) : PagedListAdapter(glideRequest, EqualsDiffer) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsorViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself, while the
        // parent is still needed for the layout params.
        return ListItemSponsorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let {
                    SponsorViewHolder(
                            binding = it,
                            onFavourite = { position: Int ->
                                val model =
                                        (getItem(position) as? PagedPresentModel.Content<*>)?.item as? SponsorPagedDataModel
                                model?.also { onChangeFavourite(it) }
                            },
                            onItemSelect = { position: Int ->
                                val model =
                                        (getItem(position) as? PagedPresentModel.Content<*>)?.item as? SponsorPagedDataModel
                                model?.also { onItemSelect(it) }
                            },
                            onStandSelect = onStandSelect
                    )
                }
    }

}
