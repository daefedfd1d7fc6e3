/*
 * Binds one sponsor row of a paged list from partial payloads and recolours it when the theme
 * colours change. The base class receives the root view and the select and favourite callbacks,
 * and handleItemPayload changes only the views whose payload field is non-null, so a payload can
 * update one part of the row without resetting the rest. Stand chips are built through shared UI
 * extensions and pass taps to onStandSelect, while the star group shows the account and favourite
 * state.
 */
package com.teldelor.demo.feature.list.sponsors

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ListItemSponsorBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.inflateStandsFromPagedListItem
import com.teldelor.demo.ui.updateExhibitorTagsColors
import com.teldelor.demo.ui.updateStandsColors
import com.teldelor.demo.ui.widget.StarProgressGroup

class SponsorViewHolder(
    private val binding: ListItemSponsorBinding,
    onFavourite: (id: Int) -> Unit,
    onItemSelect: (id: Int) -> Unit,
    private val onStandSelect: (expoId: Long, expoName: String, standId: Long, standName: String) -> Unit
) : BindableViewHolder(binding.root, onItemSelect, onFavourite) {

    /**
     * Created once from the item's context and reused each time a stands payload re-inflates the
     * chips.
     */
    private val layoutInflater = LayoutInflater.from(itemView.context)
    override val starGroup: StarProgressGroup = binding.starContainer.starButtonGroup

    override fun handleItemPayload(payload: Any) {
        // Payloads of any other type are ignored, leaving the row unchanged.
        val data = (payload as? SponsorPagedPayload) ?: return

        data.titlePresent?.let { binding.nameTxt.text = it }

        // An empty location hides the view; the text is written only when non-empty, so a hidden
        // view keeps its previous text.
        data.location?.let { location ->
            binding.locationTxt.visibility = if (location.isNotEmpty()) View.VISIBLE else View.GONE
            if (location.isNotEmpty()) binding.locationTxt.text = location
        }

        data.image?.let { photoHelper ->
            // The "new" ribbon is shown inside the text only when there is no photo
            val noPhotoSuffix = photoHelper.photoSuffix.isNullOrEmpty()
            binding.ribbonNewInText.visibility = if (noPhotoSuffix && data.showNew == true) View.VISIBLE else View.GONE
            // The frame visibility follows the placeholder flag only while the image view has no
            // tag; otherwise the current visibility is kept until a drawable arrives.
            if (binding.image.tag == null)
                binding.imageWrapFrame.visibility = if (photoHelper.showPlaceholder) View.VISIBLE else View.GONE
            // A non-null drawable forces the frame visible and sets the photo ribbon from showNew;
            // a null drawable changes neither view.
            binding.image.setImageSource(photoHelper.imageBucket, photoHelper, photoHelper.showPlaceholder) { drawable ->
                if (drawable != null) {
                    binding.imageWrapFrame.visibility = View.VISIBLE
                    binding.ribbonNew.visibility = if (data.showNew == true) View.VISIBLE else View.GONE
                }
            }
        }

        data.stands?.let { stands ->
            val context = binding.root.context
            // Null expo or stand names reach onStandSelect as empty strings, so the callback never
            // sees null names.
            binding.standsFlexBoxView.inflateStandsFromPagedListItem(
                layoutInflater,
                stands,
                ColorManager.onBrand1,
                ColorManager.brand1,
                ColorManager.textPrimary,
                context.getColor(R.color.gray_bg),
                context.getColor(R.color.icon_dark_grey)
            ) { expoId, expoName, standId, standName ->
                onStandSelect(expoId, expoName ?: "", standId, standName ?: "")
            }
        }

        data.hasCompany?.let { hasAccount ->
            starGroup.visibility = if (hasAccount) View.VISIBLE else View.GONE
        }
        // Both flags go to the star group together, for example favourite true with inProgress
        // true while a toggle is pending.
        data.favoriteState?.let { favorite ->
            starGroup.changeState(favorite.isFavorite, favorite.inProgress)
        }
    }

    override fun updateColors(colors: ColorsConfig) {
        // The base class is recoloured first, then the views this holder owns.
        super.updateColors(colors)
        val context = binding.root.context
        binding.nameTxt.setTextColor(colors.textPrimary)
        binding.locationTxt.setTextColor(colors.textSecondary)
        // Chips inflated from a payload take ColorManager values, and here they are recoloured
        // from the given config with the same two fixed grey resources.
        binding.standsFlexBoxView.updateStandsColors(colors.onBrand1, colors.brand1, colors.textPrimary, context.getColor(R.color.gray_bg), context.getColor(R.color.icon_dark_grey))
        binding.tagsFlexbox.updateExhibitorTagsColors(colors.textPrimary)

        val crownIcon = ResourcesCompat.getDrawable(context.resources, R.drawable.crown_icon, context.theme)?.apply {
            setTint(colors.brand2)
        }
        binding.sponsored.setTextColor(colors.brand2)
        binding.sponsored.setCompoundDrawablesRelativeWithIntrinsicBounds(crownIcon, null, null, null)

        // One tinted drawable instance becomes the background of both ribbons; if the resource
        // lookup returns null, both backgrounds are set to null.
        ResourcesCompat.getDrawable(context.resources, R.drawable.bg_new_ribbon, context.theme)?.apply {
            setTint(colors.brand2)
        }.also {
            binding.ribbonNew.background = it
            binding.ribbonNewInText.background = it
        }
    }

}
