/*
 * Binds one exhibitor row in a list. It fills the name, location, stand chips, tag chips and a
 * "new" ribbon from an Account, and paints them with theme colors from ColorManager. The base
 * AccountFilterableViewHolder drives the row through the onItemViewReady, bind, updateColors and
 * handlePayload hooks. The overridden view properties hand the base class the card, favorite star,
 * logo image and buttons it manages. Message, meeting and stand clicks go back to the owner
 * through the constructor callbacks, with the adapter position. ExhibitorPayload carries a partial
 * update, where a null field leaves its view untouched.
 */
package com.teldelor.demo.exhibitor.list

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.ListItemExhibitorBinding
import com.teldelor.demo.filterable.AccountFilterableViewHolder
import com.teldelor.demo.filterable.FilterItemWrapper
import com.teldelor.demo.filterable.FilterableViewHolder
import com.teldelor.demo.filterable.ImageInfoHelper
import com.teldelor.demo.filterable.InteractionContainer
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.Favorite
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.inflateExhibitorTags
import com.teldelor.demo.ui.inflateStands
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.updateStandsColors
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.gone
import com.teldelor.libraries.utils.extension.setHidden
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.interfaces.Imaginable
import com.teldelor.libraries.utils.widget.UniversalExternalImage
import com.google.android.material.card.MaterialCardView

/**
 * onDetail and favoriteChange go straight to the base class. showNew is a list-wide switch that
 * must be true before any row shows the ribbon.
 */
class ExhibitorsListViewHolder(
    private val binding: ListItemExhibitorBinding,
    onDetail: (Int, List<View>?) -> Unit,
    private val showNew: Boolean,
    private val onMessage: (Int) -> Unit,
    private val onMeeting: (Int) -> Unit,
    private val onStandSelect: (position: Int, mapEditionId: Long, mapId: String?, unitId: String, layerId: Long) -> Unit,
    favoriteChange: (Int) -> Unit
): AccountFilterableViewHolder<Favorite>(binding.root, onDetail, favoriteChange) {

    override val clickableView: View
        get() = binding.wrapper
    override val favoriteIconWrapView: StarProgressGroup
        get() = binding.buttonsWrap.starButtonWrap
    override val favoriteContainerGroupView: View
        get() = binding.buttonsWrapView
    override val logoContainer: MaterialCardView
        get() = binding.imageWrap
    override val imageView: UniversalExternalImage
        get() = binding.image
    override val imageViewContainer: View
        get() = binding.imageWrap
    override val messageButton: View
        get() = binding.buttonsWrap.messageButton
    override val meetingButton: View
        get() = binding.buttonsWrap.meetingButton

    /**
     * One inflater per holder, reused every time stand and tag chips are rebuilt.
     */
    private val layoutInflater = LayoutInflater.from(itemView.context)
    /**
     * Tag icon size, 24dp converted to pixels once, when the holder is created.
     */
    private val imageSize = 24.dpToPx
    /**
     * Card stroke width of 1dp in pixels, applied only when a payload's weight is not negative.
     */
    private val strokeWidth by lazy { 1.dpToPx }

    /**
     * Detail results need no handling in this row.
     */
    override fun onDetailAction(detail: Any?) {}

    override fun onItemViewReady() {
        super.onItemViewReady()

        // The third text field is hidden at setup, and nothing in this holder shows it again.
        binding.thirdField.setHidden(true)

        // absoluteAdapterPosition is NO_POSITION while the item is being removed or not yet laid
        // out, so such clicks are dropped instead of sending -1 to the callback.
        binding.buttonsWrap.messageButton.setOnSingleClickListener {
            absoluteAdapterPosition
                .takeIf { it != RecyclerView.NO_POSITION }
                ?.let { onMessage(it) }
        }

        binding.buttonsWrap.meetingButton.setOnSingleClickListener {
            absoluteAdapterPosition
                .takeIf { it != RecyclerView.NO_POSITION }
                ?.let { onMeeting(it) }
        }
    }

    /**
     * Re-applies theme colors to views this subclass owns, after the base class has colored the
     * shared ones.
     */
    override fun updateColors() {
        super.updateColors()
        val textPrimary = ColorManager.textPrimary
        val onPrimary = ColorManager.brand1

        binding.name.setTextColor(textPrimary)
        binding.secondField.setTextColor(textPrimary)

        binding.buttonsWrap.messageButton.setTextColor(onPrimary)
        binding.buttonsWrap.meetingButton.setTextColor(onPrimary)

        // The same five colors are passed to inflateStands in bind and handlePayload, so recolored
        // chips match newly inflated ones.
        binding.standsFlexBoxView.updateStandsColors(
            ColorManager.onBrand1,
            ColorManager.brand1,
            ColorManager.textPrimary,
            ContextCompat.getColor(binding.root.context, R.color.gray_bg),
            ContextCompat.getColor(binding.root.context, R.color.icon_dark_grey)
        )

        binding.ribbonNew.setBackgroundColor(ColorManager.color2)
        binding.ribbonNew.setTextColor(onPrimary)

        // Only the stroke color is set here. Its width comes from the payload weight in
        // handlePayload.
        binding.wrapper.strokeColor = ColorManager.sponsorStrokeColor
    }

    /**
     * Items that are not an Account get only the base binding, and the exhibitor-specific views
     * keep their previous content.
     */
    override fun bind(item: Favorite) {
        super.bind(item)
        (item as? Account)?.let { account ->
            binding.name.setHtml(account.exhibitor?.title)

            // Only an explicit true hides the location. Missing settings at any level leave it
            // shown.
            val hide = AppDelegate.instance.commonSettings.hide?.exhibitorList?.location == true
            if (hide) {
                binding.secondField.gone()
            } else {
                binding.secondField.setHtml(account.exhibitor?.location)
            }

            (account.standTitleMap)
                .let {
                    // Stand chips are rebuilt on every bind. The click callback reads
                    // absoluteAdapterPosition when the chip is tapped, not when it is bound.
                    binding.standsFlexBoxView.inflateStands(
                        layoutInflater,
                        it,
                        ColorManager.onBrand1,
                        ColorManager.brand1,
                        ColorManager.textPrimary,
                        ContextCompat.getColor(binding.root.context, R.color.gray_bg),
                        ContextCompat.getColor(binding.root.context, R.color.icon_dark_grey)
                    ) { mapEditionId, mapId, standName, layerId ->
                        onStandSelect(absoluteAdapterPosition, mapEditionId, mapId, standName, layerId)
                    }
                }

            // Both null and empty tag lists clear the old chips, so a recycled row does not keep
            // another exhibitor's tags.
            if (account.exhibitor?.tags.isNullOrEmpty()) {
                binding.tagsFlexbox.removeAllViews()
                binding.tagsFlexbox.gone()
            } else {
                account.exhibitor?.tags?.let {
                    binding.tagsFlexbox.inflateExhibitorTags(
                        layoutInflater,
                        it,
                        ColorManager.color4,
                        13f,
                        imageSize
                    )
                }
                binding.tagsFlexbox.visible()
            }

            binding.ribbonNew.let {
                // The ribbon needs both the list switch and the exhibitor's own flag. A null
                // exhibitor or a null flag counts as not new.
                it.visibility = if (showNew && account.exhibitor?.exhibitor?.isNew == true) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Each non-null payload field refreshes only its own view, so a change to one field avoids
     * rebuilding the whole row.
     */
    override fun handlePayload(payload: FilterableViewHolder.Payload) {
        super.handlePayload(payload)
        (payload as? ExhibitorPayload)?.let { pl ->
            pl.title?.let { binding.name.setHtml(it) }
            pl.location?.let {
                // Same hide rule as in bind, checked again on every location update.
                val hide = AppDelegate.instance.commonSettings.hide?.exhibitorList?.location == true
                if (hide) {
                    binding.secondField.gone()
                } else {
                    binding.secondField.setHtml(it)
                }
            }
            pl.stands?.let {
                binding.standsFlexBoxView.inflateStands(
                    layoutInflater,
                    it,
                    ColorManager.onBrand1,
                    ColorManager.brand1,
                    ColorManager.textPrimary,
                    ContextCompat.getColor(binding.root.context, R.color.gray_bg),
                    ContextCompat.getColor(binding.root.context, R.color.icon_dark_grey)
                ) { mapEditionId, mapId, standName, layerId ->
                    onStandSelect(absoluteAdapterPosition, mapEditionId, mapId, standName, layerId)
                }
            }
            pl.tags?.let {
                binding.tagsFlexbox.inflateExhibitorTags(
                    layoutInflater,
                    it,
                    ColorManager.color4,
                    13f,
                    imageSize
                )
                // An empty list hides the flexbox after it has been re-inflated with nothing in
                // it.
                binding.tagsFlexbox.setHidden(it.isEmpty())
            }
            pl.weight?.let {
                // A negative weight removes the border, and any other value draws the 1dp stroke.
                // For example, weight -1 gives 0 and weight 0 gives strokeWidth.
                binding.wrapper.strokeWidth = if (it < 0) 0 else strokeWidth
            }
            // A null isNew leaves the ribbon as it is. A non-null value is still gated by showNew.
            pl.isNew?.let {
                binding.ribbonNew.let { view ->
                    view.visibility = if (showNew && it) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Partial-update payload for an exhibitor row. It adds exhibitor fields on top of the
     * favorite, progress, interaction and image data handled by AccountPayload.
     */
    class ExhibitorPayload(
        favorite: Boolean?,
        favoriteProgress: Boolean?,
        updateColors: Boolean,
        enableInteraction: InteractionContainer,
        val title: String?,
        val location: String?,
        val stands: Map<Pair<Long, String>, Set<Pair<Long, String?>>>?,
        val tags: List<TagEntity>?,
        val weight: Int?,
        val isNew: Boolean?,
        imageInfo: ImageInfoHelper?
    ): AccountPayload(favorite, favoriteProgress, updateColors, enableInteraction, imageInfo) {

        /**
         * Builds a payload with every field filled from the wrapped item, so applying it refreshes
         * the whole row. The wrapper's order becomes the weight. Image info is built only when the
         * item implements Imaginable and is null otherwise.
         */
        constructor(container: FilterItemWrapper<out Account>): this(
            favorite = container.item.isFavorite,
            favoriteProgress = container.item.progressUpdate,
            updateColors = true,
            enableInteraction = container.enableInteraction,
            title = container.item.exhibitor?.title,
            location = container.item.exhibitor?.location,
            stands = container.item.standTitleMap,
            tags = container.item.exhibitor?.tags,
            weight = container.order,
            isNew = container.item.exhibitor?.exhibitor?.isNew,
            imageInfo = (container.item as? Imaginable)?.let { ImageInfoHelper(it, container.showPlaceholder) }
        )
    }
}
