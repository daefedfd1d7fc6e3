/*
 * Shows a list of PagedPresentModel rows as exhibitor grid cells and feeds Glide's list preloader
 * with each row's image model. The list lives in ItemsHolder, an AsyncDiffUtil built with this
 * adapter and EqualsDiffer; update hands new lists to it, and every position lookup reads its
 * current list. A full bind asks a Content row's item for a payload and hands it to the holder,
 * while a partial bind passes the RecyclerView payloads straight to the holder.
 */
package com.teldelor.demo.feature.list.exhibitors

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.databinding.ExhibitorGridExtraItemBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.feature.list.core.EqualsDiffer
import com.teldelor.demo.feature.list.core.PagedPresentModel
import com.teldelor.demo.tools.db.entity.helpers.paged.ExhibitorPagedDataModel
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.interfaces.Imaginable
import java.util.Collections

class ExhibitorSimpleAdapter(
    private val glideRequest: (Imaginable) -> RequestBuilder<*>,
    private val onItemSelect: (ExhibitorPagedDataModel) -> Unit,
    private val onChangeFavourite: (ExhibitorPagedDataModel) -> Unit
) : RecyclerView.Adapter<BindableViewHolder>(), ListPreloader.PreloadModelProvider<Imaginable> {
    /**
     * Starts with an empty list because null becomes listOf(), so getItemCount is 0 until the
     * first update.
     */
    private val itemsHolder = ItemsHolder(this, null)

    private fun getItem(position: Int): PagedPresentModel = itemsHolder.current[position]

    override fun getItemCount(): Int = itemsHolder.current.size

    /**
     * Yields at most one model: the item of a Content row when it is Imaginable; any other row,
     * such as a non-Content entry, gives an empty list and preloads nothing.
     */
    override fun getPreloadItems(position: Int): MutableList<Imaginable> {
        val model = getItem(position)
        val content = model as? PagedPresentModel.Content<*>
        return content?.item?.let {
            if (it is Imaginable) Collections.singletonList(it)
            else null
        } ?: mutableListOf()
    }

    override fun getPreloadRequestBuilder(item: Imaginable): RequestBuilder<*> = glideRequest(item)

    fun update(list: List<PagedPresentModel>) {
        itemsHolder.update(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExhibitorGridExtraViewHolder {
        val binding = ExhibitorGridExtraItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // The click callbacks get a position and look up the item only when clicked, so they read
        // the list as it is then; rows that are not Content or whose item is not an
        // ExhibitorPagedDataModel ignore the click.
        return ExhibitorGridExtraViewHolder(
            binding = binding,
            isSponsor = false,
            onItemSelect = { index ->
                val item = getItem(index) as? PagedPresentModel.Content<*>
                (item?.item as? ExhibitorPagedDataModel)?.let { onItemSelect(it) }
            },
            onFavourite = { index ->
                val item = getItem(index) as? PagedPresentModel.Content<*>
                (item?.item as? ExhibitorPagedDataModel)?.let { onChangeFavourite(it) }
            }
        )
    }

    /**
     * With no payloads this is a full rebind; otherwise only the listed changes are applied
     * through handlePayloads.
     */
    override fun onBindViewHolder(holder: BindableViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.handlePayloads(payloads)
        }
    }

    /**
     * Non-Content rows get nothing set here; for Content rows a null result from payloadBy(null)
     * skips the payload step, and colors are applied either way.
     */
    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        val item = getItem(position) as? PagedPresentModel.Content<*>
        item?.let { model ->
            model.item.payloadBy(null)?.let { payload ->
                holder.handleItemPayload(payload)
            }
            holder.updateColors(model.colors)
        }
    }

    /**
     * Passing null as the list gives an empty starting list.
     */
    class ItemsHolder(adapter: ExhibitorSimpleAdapter, list: List<PagedPresentModel>?): AsyncDiffUtil<PagedPresentModel>(
        adapter = adapter,
        list = (list ?: listOf()),
        itemCallback = EqualsDiffer
    )

}
