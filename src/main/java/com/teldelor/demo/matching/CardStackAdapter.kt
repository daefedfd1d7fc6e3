/*
 * Feeds a card stack of proposed matchmaking profiles. Each BMAccount becomes a card showing
 * photo, name, location, role-dependent position and categories, a match percentage and a message.
 * The list lives in an AsyncDiffUtil; update replaces it, and the item count, binding and clicks
 * all read from it, so all three see the same current list. A tap on a card reports its adapter
 * position to a lambda made in onCreateViewHolder, which looks up the item and passes its Account
 * to itemClickListener.
 */
package com.teldelor.demo.matching

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.MatchingProposedItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.ExhibitorRole
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.BMAccount
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.inflateCategoriesV2
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.AsyncDiffUtil
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible

class CardStackAdapter(
    list: List<BMAccount>,
    private val showPlaceHolder: Boolean,
    private val itemClickListener: (Account) -> Unit
) : RecyclerView.Adapter<CardStackAdapter.ViewHolder>() {

    /**
     * Colors and the click listener are set once per view holder in init; bind only fills in the
     * content for each profile.
     */
    class ViewHolder(
        private val binding: MatchingProposedItemBinding,
        private val showPlaceHolder: Boolean,
        private val listener: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        internal val strokeColor: Int = ContextCompat.getColor(binding.root.context, R.color.logo_stroke)
        private val exhibitorRadius: Float = binding.root.resources.getDimension(R.dimen.logo_exhibitor_radius)
        private val imageRadius: Float = binding.root.resources.getDimension(R.dimen.logo_radius)

        init {
            binding.run {
                proposedPersonTitle.setTextColor(ColorManager.color4)
                proposedPersonLocation.setTextColor(ColorManager.color4)
                proposedPersonPosition.setTextColor(ColorManager.color4)
                proposedPersonCompany.setTextColor(ColorManager.color4)
                proposedProgressText.setTextColor(ColorManager.color6)
                proposedProgressWrap.setBackgroundColor(ColorManager.color1)
                proposedText.setTextColor(ColorManager.color4)

                // The position is read at click time rather than captured at bind, so it stays
                // correct after the list shifts; NO_POSITION, as for a holder no longer in the
                // list, is dropped.
                itemWrapView.setOnSingleClickListener {
                    val index = this@ViewHolder.absoluteAdapterPosition
                    if (index != RecyclerView.NO_POSITION) {
                        listener(index)
                    }
                }
            }
        }

        fun bind(profile: BMAccount) {
            binding.microphoneIcon.isVisible = profile.account.isSpeaker
            // The stroke starts transparent and is set only when the image callback delivers a
            // drawable, so a card with no loaded image has no outline.
            binding.logoContainer.setStrokeColor(Color.TRANSPARENT)
            binding.logoContainer.radius = if (profile.account.account.exhibitorRole == ExhibitorRole.Owner) exhibitorRadius else imageRadius
            binding.proposedLogo.setImageSource(
                AppDelegate.instance.event?.imageBucket,
                profile.account,
                showPlaceHolder
            ) { drawable ->
                if (drawable != null) {
                    binding.proposedLogo.visibility = View.VISIBLE
                    binding.logoContainer.setStrokeColor(strokeColor)
                }
            }
            binding.proposedPersonTitle.setHtml(profile.account.title)
            binding.proposedPersonLocation.setHtml(profile.account.location)

            // Admin profiles hide position and company; every other role shows both, made visible
            // again explicitly because holders are reused.
            if (profile.account.account.exhibitorRole == ExhibitorRole.Admin) {
                binding.proposedPersonPosition.gone()
                binding.proposedPersonCompany.gone()
            } else {
                binding.proposedPersonPosition.visible()
                binding.proposedPersonCompany.visible()
                binding.proposedPersonPosition.setHtml(profile.account.account.position)
                binding.proposedPersonCompany.setHtml(profile.account.company)
            }


            // Categories
            val categories = if ((profile.account.account.exhibitorRole == ExhibitorRole.Owner))
                profile.account.categories else
                profile.account.categoriesInterest

            // Owners list their own categories and everyone else lists their categories of
            // interest; a null or empty list hides the whole block.
            if (categories.isNullOrEmpty()) {
                binding.proposedCategoriesWrap.gone()
            } else {
                binding.proposedCategoriesWrap.visible()
                // An alpha of 0x33 is 51 of 255, about 20% opacity, so the chips get a faint tint
                // of color2.
                val color = ColorUtils.setAlphaComponent(ColorManager.color2, 0x33)
                binding.proposedCategoriesFlexbox.inflateCategoriesV2(LayoutInflater.from(binding.root.context), categories, ColorManager.color4, color)
            }
            // A null rank leaves the previous text in place; otherwise a rank of 87.6, for
            // example, is shown as "88%".
            val prepareRank = profile.bm.rank?.toFloat()
            prepareRank?.let {
                binding.proposedProgressText.text = String.format("%.0f%%", it)
            }
            binding.proposedText.setHtml(profile.account.account.message, linkify = true)
            // The empty-info notice is hidden unless both the message and the categories are
            // missing.
            binding.tvMatchMakingInformationEmpty.setHidden(!(profile.account.account.message.isNullOrEmpty() && categories.isNullOrEmpty()))
        }

    }

    private val itemCallback = object : DiffUtil.ItemCallback<BMAccount>() {
        // Items are identified by full equality, so a changed profile counts as a removal plus an
        // insertion rather than a content change.
        override fun areItemsTheSame(oldItem: BMAccount, newItem: BMAccount): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: BMAccount, newItem: BMAccount): Boolean = oldItem == newItem
    }
    private val itemsHolder = AsyncDiffUtil(this, list, itemCallback)

    override fun getItemCount(): Int {
        return itemsHolder.current.count()
    }

    fun update(list: List<BMAccount>) {
        itemsHolder.update(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MatchingProposedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, showPlaceHolder) { index ->
            val model = itemsHolder.current[index]
            itemClickListener(model.account)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = itemsHolder.current[position]
        holder.itemView.isEnabled = false
        holder.bind(data)
    }

    /**
     * Any non-empty payload list skips binding entirely, so notifications that carry payloads
     * leave the card as it is; only binds without payloads redraw it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (position == RecyclerView.NO_POSITION || payloads.isNotEmpty()) {
            return
        }
        return onBindViewHolder(holder, position)
    }
}
