/*
 * Shows matching accounts in a RecyclerView, with AsyncDiffUtil holding the displayed list and
 * diffing new lists from update() through ItemDiffCallback. Item count, binding and both click
 * callbacks all read itemsHolder.current, so every position is resolved against the same list. A
 * full bind fills text, logo, rank and colors, while a payload bind only changes the star button
 * state. The view holder reports clicks as adapter positions, and the adapter turns them back into
 * items.
 */
package com.teldelor.demo.matching.list

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.MatchingListItemBinding
import com.teldelor.demo.feature.list.core.FavoriteState
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible

class MatchingListAdapter(
    items: List<BMAccount>,
    private val showPlaceholder: Boolean,
    private val onItem: (item: BMAccount) -> Unit,
    private val onFavorite: (item: BMAccount) -> Unit,
) : RecyclerView.Adapter<MatchingListAdapter.ViewHolder>() {
    /**
     * The source of truth for what is displayed; the list passed to the constructor is the
     * starting content before any update() call.
     */
    private val itemsHolder =
        AsyncDiffUtil(this, items, ItemDiffCallback())

    override fun getItemCount(): Int {
        return itemsHolder.current.size
    }

    fun update(list: List<BMAccount>) {
        itemsHolder.update(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MatchingListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The index is looked up when the click happens, so a recycled holder reports the item
        // that currently sits at its position rather than one captured when it was created.
        return ViewHolder(binding, showPlaceholder,
            onItem = { index ->
                onItem.invoke(itemsHolder.current[index])
            },
            onFavorite = { index ->
                onFavorite.invoke(itemsHolder.current[index])
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemsHolder.current[position])
    }

    /**
     * Payloads come from ItemDiffCallback.getChangePayload; an empty list means a full rebind,
     * otherwise only the star state changes and text, logo and rank stay as bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.updatePayloads(payloads)
        }
    }

    class ViewHolder(
        private val binding: MatchingListItemBinding,
        private val showPlaceholder: Boolean,
        private val onItem: (index: Int) -> Unit,
        private val onFavorite: (index: Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Keep stops code shrinking from stripping or renaming this class; a null favorite is
         * skipped in updatePayloads.
         */
        @Keep
        data class Payload(val favorite: FavoriteState?)

        init {
            // Listeners and colors are set up once the item view has been posted
            itemView.post {
                onItemViewReady()
            }
        }

        /**
         * Both listeners check for NO_POSITION, which the holder reports while it is not tied to
         * an adapter position, so the adapter never indexes the list with it.
         */
        private fun onItemViewReady() {
            binding.container.setOnSingleClickListener {
                val index = absoluteAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    onItem.invoke(index)
                }
            }

            // The star button is looked up by id and may be missing, in which case no favorite
            // listener is attached.
            itemView.findViewById<View>(R.id.star_button)?.setOnSingleClickListener {
                val index = absoluteAdapterPosition
                if (index != RecyclerView.NO_POSITION) {
                    onFavorite.invoke(index)
                }
            }

            updateColors()
        }

        /**
         * Colors are read from ColorManager on each call, and bind calls this again, so every
         * rebind picks up the current values.
         */
        private fun updateColors() {
            val gray = itemView.context.getColor(R.color.gray_bg)
            binding.starContainer.starButtonGroup.setColors(
                ColorManager.brand1,
                ColorManager.brand1,
                gray,
                gray,
                ColorManager.brand1,
                Color.LTGRAY
            )
            binding.matchingRankText.setTextColor(ColorManager.color6)
            binding.matchingRankText.setBackgroundColor(ColorManager.color1)
            binding.matchingTitle.setTextColor(ColorManager.color4)
            binding.matchingCompany.setTextColor(ColorManager.color4)
            binding.matchingPosition.setTextColor(ColorManager.color4)
        }

        /**
         * The frame around the logo is hidden up front when placeholders are off and only shown
         * again if the image loader returns a drawable, so such a row with no logo keeps the frame
         * hidden.
         */
        fun bind(item: BMAccount) {
            val profile = AppDelegate.instance.event
            val person = item.account
            Log.wtf("favoriteChangeRequest", "person${person.title}.isFavorite ${person.isFavorite}")
            binding.starContainer.starButtonGroup.changeState(
                person.isFavorite,
                person.progressUpdate
            )

            if (!showPlaceholder) {
                binding.frameLayout2.gone()
            }

            binding.matchingLogo.setImageSource(
                profile?.imageBucket,
                person,
                showPlaceholder
            ) { drawable ->
                if (drawable != null) {
                    binding.frameLayout2.visible()
                }
            }

            binding.matchingTitle.setHtml(person.title)
            binding.speakerIconWrap.setHidden(!person.account.isSpeaker)
            // Owners show their location in the position field and hide the company; everyone else
            // shows company and position.
            if (person.account.exhibitorRole == ExhibitorRole.Owner) {
                binding.matchingPosition.setHtml(person.location)
                binding.matchingCompany.setHidden(true)
            } else {
                binding.matchingCompany.setHtml(person.company)
                binding.matchingCompany.setHidden(false)
                binding.matchingPosition.setHtml(person.account.position)
            }

            val rank = item.bm.rank
            // The rank is printed with no decimals and a percent sign, for example rank 42 gives
            // "42%"; a null rank gives empty text, and the label is hidden for both null and zero.
            binding.matchingRankText.text = if (rank == null) "" else "%.0f%%".format(rank.toFloat())
            binding.matchingRankText.setHidden(!(rank != null && rank != 0))
            updateColors()
        }

        /**
         * Payloads are applied in order, so when several were merged the last one's star state
         * wins; objects that are not Payload are ignored.
         */
        fun updatePayloads(payloads: List<Any>) {
            for (payload in payloads) {
                val update = payload as? Payload
                val favorite = update?.favorite
                if (favorite != null) {
                    binding.starContainer.starButtonGroup.changeState(
                        favorite.isFavorite,
                        favorite.inProgress
                    )
                }
            }
        }
    }
}
