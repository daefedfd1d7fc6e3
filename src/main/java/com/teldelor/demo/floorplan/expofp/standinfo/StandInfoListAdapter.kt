/*
 * Shows a mixed RecyclerView list of exhibitor parents, exhibitor children, booths and sessions,
 * with each model class mapped to its own view type and holder. A list passed to update goes to an
 * AsyncDiffUtil, and every position lookup reads that holder's current list. The DiffUtil callback
 * here decides which rows are the same and which need rebinding. Holders report clicks as a
 * position, which is turned back into a model and passed to the callback or onExpand lambda.
 * Changes to the expanded state arrive as payloads, so only that part of a row is rebound, and
 * Glide's ListPreloader gets one request per row.
 */
package com.teldelor.demo.floorplan.expofp.standinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.teldelor.demo.databinding.ItemBoothTitleBinding
import com.teldelor.demo.databinding.ItemExtendedExhibitorTitleBinding
import com.teldelor.demo.databinding.StandSessionItemListBinding
import com.teldelor.demo.floorplan.expofp.model.BoothModel
import com.teldelor.demo.floorplan.expofp.model.ExhibitorModel
import com.teldelor.demo.floorplan.expofp.model.ExhibitorParentModel
import com.teldelor.demo.floorplan.expofp.model.ModelInterface
import com.teldelor.demo.floorplan.expofp.model.SessionModel
import com.teldelor.libraries.utils.AsyncDiffUtil
import java.util.Collections

class StandInfoListAdapter(
    private val glideRequest: (item: ModelInterface) -> RequestBuilder<*>,
    private val callback: (item: ModelInterface) -> Unit,
    private val onExpand: (item: ExhibitorParentModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListPreloader.PreloadModelProvider<ModelInterface> {

    /**
     * Only the expanded flag counts as content. Contents differ only when both items are
     * ExhibitorParentModel with different isExpanded values; every other pair reports equal
     * contents, so those rows are not rebound on update.
     */
    private val itemCallback = object : DiffUtil.ItemCallback<ModelInterface>() {
        override fun areContentsTheSame(
            oldItem: ModelInterface,
            newItem: ModelInterface
        ): Boolean {
            return (oldItem !is ExhibitorParentModel)
                    || (newItem !is ExhibitorParentModel)
                    || (oldItem.isExpanded == newItem.isExpanded)
        }

        override fun areItemsTheSame(oldItem: ModelInterface, newItem: ModelInterface): Boolean {
            // Different classes never match, so a child and a parent exhibitor with the same id
            // are treated as different rows.
            if (oldItem::class != newItem::class) return false
            return when {
                oldItem is ExhibitorModel && newItem is ExhibitorModel -> {
                    oldItem.id == newItem.id
                }
                oldItem is ExhibitorParentModel && newItem is ExhibitorParentModel -> {
                    oldItem.id == newItem.id
                }
                oldItem is BoothModel && newItem is BoothModel -> {
                    // Booths are matched by stand title rather than an id, so two booths with the
                    // same title count as the same row.
                    oldItem.standTitle == newItem.standTitle
                }
                oldItem is SessionModel && newItem is SessionModel -> {
                    oldItem.id == newItem.id
                }
                else -> false
            }
        }

        // The payload carries the new expanded state only when it actually changed
        override fun getChangePayload(oldItem: ModelInterface, newItem: ModelInterface): ExhibitorExpandViewHolder.Payload? {
            return if (oldItem is ExhibitorParentModel && newItem is ExhibitorParentModel) {
                // Example: old isExpanded=false and new isExpanded=true gives Payload(isExpanded =
                // true), while equal flags give Payload(isExpanded = null).
                ExhibitorExpandViewHolder.Payload(
                    isExpanded = newItem.isExpanded.takeIf { isExpanded ->
                        isExpanded != oldItem.isExpanded
                    }
                )
            } else {
                null
            }
        }
    }

    /**
     * The ordinals of these entries are the int view types passed from getItemViewType to
     * onCreateViewHolder, so both sides must use the same enum.
     */
    enum class ViewType {
        Exhibitor,
        ExhibitorChild,
        Booth,
        Session
    }

    private val itemHolder = AsyncDiffUtil(
        this,
        list = null,
        itemCallback = itemCallback,
        callback = {}
    )

    /**
     * Positions index the holder's current list, and click lambdas resolve their position through
     * this at the moment of the click.
     */
    private fun getItem(position: Int) = itemHolder.current[position]

    override fun getItemCount(): Int = itemHolder.current.size

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it compiles only while these four classes cover every
        // ModelInterface. A new subtype needs its own ViewType and holder.
        return when (getItem(position)) {
            is ExhibitorModel -> ViewType.ExhibitorChild
            is ExhibitorParentModel -> ViewType.Exhibitor
            is BoothModel -> ViewType.Booth
            is SessionModel -> ViewType.Session
        }.ordinal
    }

    /**
     * Each position yields one preload model, and ListPreloader then asks getPreloadRequestBuilder
     * for that model's Glide request.
     */
    override fun getPreloadItems(position: Int) = Collections.singletonList(getItem(position))

    override fun getPreloadRequestBuilder(item: ModelInterface): RequestBuilder<*> = glideRequest(item)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BoothViewHolder -> holder.bind(getItem(position) as BoothModel)
            is ExhibitorExpandViewHolder -> {
                val item = getItem(position)
                if (item is ExhibitorParentModel) {
                    holder.bind(item)
                    // A full bind also passes the complete expanded state as a payload, so the
                    // holder's expanded state comes from this item rather than from whatever it
                    // showed before.
                    holder.handlePayload(
                        ExhibitorExpandViewHolder.Payload(
                            isExpanded = item.isExpanded
                        )
                    )
                }
            }
            is ExhibitorChildViewHolder -> {
                // With a safe cast, a row whose item is not an ExhibitorModel is left unbound
                // instead of throwing.
                val item = getItem(position) as? ExhibitorModel
                if (item != null) holder.bind(item)
            }
            is SessionViewHolder -> {
                val item = getItem(position)
                if (item is SessionModel) holder.bind(item)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) = if (payloads.isNotEmpty()) {
        // Each payload goes to holders that implement HandlePayloadInterface and other holders
        // ignore it. An empty payload list falls back to a full bind.
        payloads.forEach { payload ->
            when (holder) {
                is HandlePayloadInterface -> holder.handlePayload(payload)
            }
        }
    } else onBindViewHolder(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ViewType.Exhibitor.ordinal -> {
            // Parent and child exhibitor rows inflate the same layout. They differ only in holder
            // class and in the extra expand click on the parent.
            ExhibitorExpandViewHolder(
                ItemExtendedExhibitorTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onExhibitorSelect = { position ->
                    callback(getItem(position))
                },
                onExpandClick = { position ->
                    val item = getItem(position)
                    if (item is ExhibitorParentModel) {
                        // The item is checked again because the position is read at click time,
                        // and only parent exhibitors can expand.
                        onExpand(item)
                    }
                }
            )
        }
        ViewType.ExhibitorChild.ordinal -> {
            ExhibitorChildViewHolder(
                ItemExtendedExhibitorTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onExhibitorSelect = { position ->
                    callback(getItem(position))
                }
            )
        }
        ViewType.Booth.ordinal -> {
            BoothViewHolder(
                ItemBoothTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
        ViewType.Session.ordinal -> {
            SessionViewHolder(
                StandSessionItemListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onSelect = { position ->
                    callback(getItem(position))
                }
            )
        }
        else -> throw IllegalStateException("Wrong view type")
    }

    /**
     * Passes the new list to itemHolder, whose current list backs getItem and getItemCount.
     */
    fun update(list: List<ModelInterface>) {
        itemHolder.update(list)
    }
}
