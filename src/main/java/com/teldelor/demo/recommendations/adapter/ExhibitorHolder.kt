/*
 * Binds an exhibitor Account into a recommendation list card. The base class drives the favorite
 * star, the detail click and the logo image through the views overridden below. This holder adds
 * message, meeting and stand buttons, and each one reports the holder's adapter position to its
 * callback. updateColors restyles the card from ColorManager. Payload updates switch the card's
 * border on or off based on the exhibitor weight.
 */
package com.teldelor.demo.recommendations.adapter

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.RecommendationExhibitorItemBinding
import com.teldelor.demo.exhibitor.list.ExhibitorsListViewHolder
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import com.teldelor.libraries.utils.widget.UniversalExternalImage
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.google.android.material.card.MaterialCardView

/**
 * onFavorite and onDetail go straight to the base class, while the other callbacks are kept for
 * this holder's own buttons.
 */
class ExhibitorHolder(
    private val binding: RecommendationExhibitorItemBinding,
    onFavorite: (Int) -> Unit,
    onDetail: (Int, List<View>?) -> Unit,
    private val onMessage: (Int) -> Unit,
    private val onMeeting: (Int) -> Unit,
    private val onStandSelect: (Int, Long, String?, String, Long) -> Unit,
) : AccountFilterableViewHolder<Account>(binding.root, onDetail, onFavorite) {

    override val favoriteIconWrapView: StarProgressGroup = binding.starButtonWrap
    override val favoriteContainerGroupView: View = binding.buttonsWrap
    override val clickableView: View = binding.wrapper
    override val imageView: UniversalExternalImage = binding.image
    override val imageViewContainer: View = binding.imageLogoContainer
    /**
     * The same imageLogoContainer card serves as both the image container and the logo container.
     */
    override val logoContainer: MaterialCardView = binding.imageLogoContainer
    override val messageButton: View? = binding.messageButton
    override val meetingButton: View? = binding.meetingButton

    override fun onDetailAction(r: Any?) {
        // N/A
    }

    /**
     * The listeners are attached once per view instead of on every bind, so the position is read
     * when the click happens. The NO_POSITION check drops clicks while the holder is no longer
     * tied to an adapter position.
     */
    override fun onItemViewReady() {
        super.onItemViewReady()
        binding.messageButton.setOnSingleClickListener {
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) onMessage(position)
        }
        binding.meetingButton.setOnSingleClickListener {
            val position = absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) onMeeting(position)
        }
    }

    /**
     * This is resolved lazily because it needs itemView's context, and it is read only on the
     * first updateColors call.
     */
    private val iconDisabledColor by lazy {
        ContextCompat.getColor(itemView.context, R.color.icon_dark_grey)
    }

    override fun updateColors() {
        super.updateColors()
        val foreground = ColorManager.textPrimary
        val icon = ColorManager.textSecondary
        val main = ColorManager.color1
        // In this state list every slot uses color1 except the third argument, which takes the
        // grey disabled color.
        val iconColorStates = ColorStatesHelper.Pressed(
            main,
            main,
            iconDisabledColor,
            main,
        ).colorStateList
        // The message button, meeting button and location button all share one state list, so they
        // react to pressed and disabled states the same way.
        with(binding) {
            name.setTextColor(foreground)
            location.setTextColor(icon)
            messageButton.iconTint = iconColorStates
            meetingButton.iconTint = iconColorStates
            locationButton.backgroundTintList = iconColorStates
            wrapper.strokeColor = ColorManager.sponsorStrokeColor
        }
    }

    /**
     * One dp is converted to pixels once per holder and reused for every payload.
     */
    private val strokeWidth by lazy { 1.dpToPx }

    override fun handlePayload(payload: FilterableViewHolder.Payload) {
        super.handlePayload(payload)
        if (payload is ExhibitorsListViewHolder.ExhibitorPayload) {
            payload.weight?.let {
                // A weight of 0 or more after toInt() gives a 1 dp border, and -1 gives 0. A null
                // weight also clears the border, and payloads of other types leave it unchanged.
                binding.wrapper.strokeWidth = if (it.toInt() >= 0) {
                    strokeWidth
                } else {
                    0
                }
            } ?: binding.wrapper.setStrokeWidth(0)
        }
    }

    override fun bind(item: Account) {
        super.bind(item)
        binding.name.setHtml(item.company)
        binding.location.setHtml(item.location)
        // The default null title keeps the stand button hidden, and the ids fall back to 0.
        var buttonTitle: String? = null
        var standName: String? = null
        var standId = 0L
        var hallId = 0L
        // Keys are walked by ascending second component and each pass that finds a title
        // overwrites buttonTitle and the ids, so the last key with a title decides them; empty or
        // null sets are skipped.
        item.standTitleMap.keys
            .sortedBy { it.second }
            .forEach { key ->
                val standset = item.standTitleMap[key]
                // Only the first entry of each set is used. A null title becomes "", so that entry
                // still counts and shows the button with empty text.
                standset?.map { it.second ?: "" }?.firstOrNull()?.let { title ->
                    buttonTitle = title
                    hallId = key.first
                    // The stand id comes from the first element of the same set that supplied the
                    // title.
                    standId = standset.map { it.first }.firstOrNull() ?: 0L
                    standName = title
                }
            }
        with(binding.locationButton) {
            isVisible = buttonTitle != null
            text = buttonTitle
            // The lambda captures the values computed in this bind, and the next bind replaces it.
            // The position is read when the click happens.
            setOnSingleClickListener {
                onStandSelect(
                    absoluteAdapterPosition,
                    hallId,
                    buttonTitle,
                    standName.orEmpty(),
                    standId
                )
            }
        }
    }
}
