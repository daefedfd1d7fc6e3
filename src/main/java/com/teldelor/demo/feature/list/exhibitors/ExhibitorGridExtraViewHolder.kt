/*
 * Binds an exhibitor card from partial update payloads and recolors it from a color config. The
 * sponsor flag passed to the constructor sets the card width once, during construction, and later
 * picks the stroke color. Payload handling and color updates are separate, and each touches only
 * its own views.
 */
package com.teldelor.demo.feature.list.exhibitors

import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.teldelor.demo.R
import com.teldelor.demo.databinding.ExhibitorGridExtraItemBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.ui.widget.StarProgressGroup

class ExhibitorGridExtraViewHolder(
    private val binding: ExhibitorGridExtraItemBinding,
    private val isSponsor: Boolean,
    onItemSelect: (Int) -> Unit,
    onFavourite: (id: Int) -> Unit,
) : BindableViewHolder(binding.root, onItemSelect, onFavourite) {

    override val starGroup: StarProgressGroup = binding.starContainer.starButtonGroup

    private val borderLineColor: Int = itemView.context.getColor(R.color.border_line)

    init {
        // The cast requires the wrapper's parent to supply margin layout params; assigning them
        // back makes the view use the new width.
        val params = binding.wrapper.layoutParams as ViewGroup.MarginLayoutParams
        params.width = itemView.context.resources.getDimensionPixelSize(
            if (isSponsor) R.dimen.sponsor_card_width else R.dimen.recommend_card_width
        )
        binding.wrapper.layoutParams = params
    }

    override fun handleItemPayload(payload: Any) {
        (payload as? ExhibitorPagedPayload)?.run {
            // A null field leaves that view unchanged, while an empty string hides the view rather
            // than showing blank text.
            companyPresent?.let {
                binding.name.text = it
                binding.name.isVisible = it.isNotEmpty()
            }
            locationPresent?.let {
                binding.location.text = it
                binding.location.isVisible = it.isNotEmpty()
            }

            // When the image view has no tag, the logo container is shown only if a placeholder is
            // requested; the load callback then makes it visible once a non-null drawable arrives
            // and never hides it.
            imageInfo?.let { image ->
                if (binding.image.tag == null) {
                    binding.imageLogoContainer.isInvisible = !image.showPlaceholder
                }
                binding.image.setImageSource(image.imageBucket, image, image.showPlaceholder) { drawable ->
                    if (drawable != null) {
                        binding.imageLogoContainer.isInvisible = false
                    }
                }
            }

            favoriteState?.let {
                binding.starContainer.starButtonGroup.changeState(it.isFavorite, it.inProgress)
            }

            showNew?.let {
                binding.ribbonNew.isVisible = it
            }

            // The header image always loads without a placeholder.
            imageHeaderInfo?.let { headerImage ->
                binding.header.setImageSource(headerImage.imageBucket, headerImage, showPlaceholder = false)
            }
        }
    }

    override fun updateColors(colors: ColorsConfig) {
        super.updateColors(colors)
        val context = itemView.rootView.context
        binding.name.setTextColor(colors.textPrimary)
        binding.location.setTextColor(colors.textSecondary)
        // If the drawable lookup returns null, the ribbon's background is cleared.
        binding.ribbonNew.background = ResourcesCompat.getDrawable(context.resources, R.drawable.bg_new_ribbon, context.theme)?.apply {
            setTint(colors.brand2)
        }
        binding.header.setBackgroundColor(colors.brand1)
        // Non-sponsor cards use the fixed resource color read when the holder was built, not a
        // config color.
        binding.wrapper.setStrokeColor(if (isSponsor) colors.sponsored else borderLineColor)
    }
}
