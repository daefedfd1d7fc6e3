/*
 * Shows a mixed list of stand entries in a RecyclerView, with one of two row layouts chosen by
 * each item's runtime type. getItemViewType turns the type into an enum ordinal,
 * onCreateViewHolder builds the matching holder from that ordinal, and onBindViewHolder casts the
 * item back to fill the row. Taps on exhibitor rows pass the tapped AccountLite to the caller's
 * callback, and booth rows get no click handler here.
 */
package com.teldelor.demo.floorplan.placeDetails

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ItemBoothTitleBinding
import com.teldelor.demo.databinding.ItemExhibitorTitleBinding
import com.teldelor.demo.floorplan.mapsindoor.AccountLite
import com.teldelor.demo.floorplan.mapsindoor.BoothInfo
import com.teldelor.demo.floorplan.mapsindoor.StandInfoInterface
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible

/**
 * The list is read by index on every bind and every click, so its contents and order must match
 * what the adapter was last told.
 */
class ExhibitorsListAdapter(
    private val list: List<StandInfoInterface>,
    private val showPlaceholder: Boolean,
    private val callback: (AccountLite) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class ViewType {
        Exhibitor,
        Booth
    }

    class ExhibitorViewHolder(
        val binding: ItemExhibitorTitleBinding,
        private val showPlaceholder: Boolean,
        onExhibitorSelect: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved once per holder, so each bind reuses the colour instead of looking it up again.
         */
        internal val strokeColor = ContextCompat.getColor(binding.root.context, R.color.logo_stroke)

        init {
            binding.container.setOnSingleClickListener {
                val position = absoluteAdapterPosition
                // A row that is being removed or is not yet laid out reports NO_POSITION, which is
                // -1, so the tap is dropped instead of indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) return@setOnSingleClickListener
                onExhibitorSelect(position)
            }
            binding.tvExhibitorTitle.setTextColor(ColorManager.textPrimary)
        }
        fun bind(item: AccountLite) {
            binding.tvExhibitorTitle.setHtml(item.exhibitor.company)
            // Holders are recycled, so the previous row's logo and stroke are cleared before the
            // new image loads.
            binding.logoImage.setImageDrawable(null)
            binding.imageWrap.setStrokeColor(Color.TRANSPARENT)
            binding.imageWrap.visibility = if(showPlaceholder) View.VISIBLE else View.GONE
            binding.logoImage.setImageSource(AppDelegate.instance.event?.imageBucket, item.exhibitor, showPlaceholder, onLoadingFinished = { result ->
                if(result != null) {
                    // The frame and its stroke appear only after a non-null load result, so a row
                    // without a placeholder shows a frame only once a logo has loaded.
                    binding.imageWrap.visible()
                    binding.imageWrap.setStrokeColor(strokeColor)
                }
            })
        }
    }

    class BoothViewHolder(val binding: ItemBoothTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.title.setTextColor(ColorManager.textPrimary)
        }
        fun bind(item: BoothInfo) {
            val text = binding.root.context.getString(R.string.booth_format, item.booth)
            binding.title.setHtml(text)
        }
    }

    override fun getItemCount(): Int = list.count()

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so every StandInfoInterface has to be one of these two
        // types for it to compile.
        return when(list[position]) {
            is AccountLite -> ViewType.Exhibitor.ordinal
            is BoothInfo -> ViewType.Booth.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ExhibitorViewHolder -> {
                holder.bind(list[position] as AccountLite)
            }
            is BoothViewHolder -> {
                holder.bind(list[position] as BoothInfo)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // The ordinals are Exhibitor = 0 and Booth = 1, the same values that getItemViewType
            // returns.
            ViewType.Exhibitor.ordinal -> ExhibitorViewHolder(
                ItemExhibitorTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                showPlaceholder,
                { position ->
                    val item = list[position]
                    (item as? AccountLite)?.let { callback(it) }
                })
            // Any other view type ends in error, because only these two ordinals are ever
            // produced.
            ViewType.Booth.ordinal -> BoothViewHolder(
                ItemBoothTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> error("Wrong view type")
        }
    }
}
