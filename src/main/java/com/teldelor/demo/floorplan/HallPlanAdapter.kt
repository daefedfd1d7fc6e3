/*
 * Shows hall plans in a RecyclerView, with each row rendered by a view holder that loads local
 * content through a WebViewAssetLoader. Items live in an AsyncDiffUtil holder that is filled from
 * the constructor list and from update, and every position lookup reads its current list. A stand
 * tapped in a row is mapped back to that row's item before onStandSelect is called. Holders report
 * their WebViews to the adapter, so when the adapter detaches it can find and clear each holder
 * still inside the RecyclerView.
 */
package com.teldelor.demo.floorplan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.WebViewAssetLoader

import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.databinding.ItemHallPlanBinding
import com.teldelor.libraries.utils.AsyncDiffUtil

class HallPlanAdapter(
    list: List<HallPlanItemContainer>?,
    private val onStandSelect: (HallPlanItemContainer, Long) -> Unit,
    callback: () -> Unit = {}
) : RecyclerView.Adapter<HallPlanViewHolder>() {
    // @Keep prevents code shrinking from removing or renaming this payload type and its fields.
    @Keep
    data class Payload(
        val hallId: Long,
        val selectedSectors: List<Long>,
    )

    // Filled when holders are created, read only on detach to locate holders to clear, then
    // emptied.
    private val webViews = arrayListOf<WebView>()
    // Both checks use full equality, so an item whose fields changed counts as a removal plus an
    // insertion, not as a content change.
    private val diffCallback = object : DiffUtil.ItemCallback<HallPlanItemContainer>() {
        override fun areItemsTheSame(
            oldItem: HallPlanItemContainer,
            newItem: HallPlanItemContainer
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: HallPlanItemContainer,
            newItem: HallPlanItemContainer
        ) = oldItem == newItem
    }
    // A null initial list starts the adapter empty.
    private val itemsHolder = AsyncDiffUtil(
        this,
        list ?: emptyList(),
        diffCallback,
        callback
    )

    override fun getItemCount() = itemsHolder.current.size

    // Each WebView's parent view is used to find its containing holder; views no longer inside
    // this RecyclerView give null and are skipped.
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        webViews.forEach { view ->
            ((view.parent as? View)
                ?.let { recyclerView.findContainingViewHolder(it) } as? HallPlanViewHolder)
                ?.clear()
        }

        webViews.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    // Passing null clears all rows.
    fun update(list: List<HallPlanItemContainer>?) {
        itemsHolder.update(list ?: emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HallPlanViewHolder {
        val binding = ItemHallPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The asset handler and the resource handler share the same baseUrl path, with assets
        // registered first.
        val baseUrl =
            EPApplication.floorPlanInfoHelper.baseUrl
        val loader = WebViewAssetLoader.Builder()
            .addPathHandler(baseUrl, WebViewAssetLoader.AssetsPathHandler(parent.context))
            .addPathHandler(baseUrl, WebViewAssetLoader.ResourcesPathHandler(parent.context))
            .build()

        // The index the holder reports is resolved against the current list at tap time, not at
        // bind time; the trailing lambda records the holder's WebView.
        return HallPlanViewHolder(binding, loader, { index, standId ->
            onStandSelect(itemsHolder.current[index], standId)
        }) { webViews.add(it) }
    }

    override fun onBindViewHolder(holder: HallPlanViewHolder, position: Int) {
        holder.bind(itemsHolder.current[position])
    }

    override fun onBindViewHolder(
        holder: HallPlanViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // NO_POSITION is ignored; an empty payload list triggers a full bind, and otherwise the
        // holder applies only the payload changes.
        if (position != RecyclerView.NO_POSITION) {
            if (payloads.isEmpty())
                onBindViewHolder(holder, position)
            else
                holder.updatePayloads(payloads)
        }
    }

    companion object {
        private val TAG = HallPlanAdapter::class.java.simpleName
    }
}
