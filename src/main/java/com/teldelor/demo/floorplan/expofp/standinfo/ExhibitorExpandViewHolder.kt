/*
 * Binds a top-level exhibitor row that can expand to show child exhibitors. The constructor fixes
 * colors, shows the stand badge and wires two tap targets: the row and the expand button. Each
 * forwards the adapter position to its own callback. bind fills every field and the expand state
 * from the model. handlePayload changes only the expand button's selected state, leaving the logo
 * and text as they are.
 */
package com.teldelor.demo.floorplan.expofp.standinfo

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ItemExtendedExhibitorTitleBinding
import com.teldelor.demo.floorplan.expofp.model.ExhibitorParentModel
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.interfaces.ImaginableImpl

class ExhibitorExpandViewHolder(
    val binding: ItemExtendedExhibitorTitleBinding,
    onExhibitorSelect: (Int) -> Unit,
    onExpandClick: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root), HandlePayloadInterface {
    internal val strokeColor = ContextCompat.getColor(binding.root.context, R.color.logo_stroke)

    init {
        binding.tvExhibitorTitle.setTextColor(ColorManager.getTextPrimary())
        binding.exhibitorLocation.setTextColor(ColorManager.getTextPrimary())
        binding.expandButton.setIconTint(ColorStateList.valueOf(ColorManager.getBrand1()))
        binding.exhibitorStand.isVisible = true
        binding.exhibitorStand.backgroundTintList = ColorStateList.valueOf(ColorManager.getBrand1())
        binding.exhibitorStand.setTextColor(Color.WHITE)
        binding.exhibitorStand.setIconTint(ColorStateList.valueOf(Color.WHITE))
        // Row taps and expand-button taps report the same position to separate callbacks, and a
        // NO_POSITION tap is dropped.
        binding.root.setOnSingleClickListener {
            absoluteAdapterPosition
                .takeIf { index -> index != RecyclerView.NO_POSITION }
                ?.let(onExhibitorSelect)
        }
        binding.expandButton.setOnSingleClickListener {
            absoluteAdapterPosition
                .takeIf { index -> index != RecyclerView.NO_POSITION }
                ?.let(onExpandClick)
        }
    }

    /**
     * Partial-update payload; a null isExpanded leaves the button's current selected state
     * untouched.
     */
    data class Payload (
        val isExpanded: Boolean?
    )

    fun bind(model: ExhibitorParentModel) {
        binding.logoImage.setImageDrawable(null)
        binding.imageWrap.setStrokeColor(Color.TRANSPARENT)
        /**
         * The frame starts visible only when a placeholder is wanted; otherwise the load callback
         * shows it, with the stroke, once a drawable arrives.
         */
        binding.imageWrap.isVisible = model.imageInfo.showPlaceholder
        binding.logoImage.setImageSource(
            model.imageInfo.imageBucket,
            ImaginableImpl(
                photo = model.imageInfo.logo,
                imageBucket = model.imageInfo.imageBucket.orEmpty(),
                showPlaceholder = model.imageInfo.showPlaceholder
            ),
            showPlaceholder = model.imageInfo.showPlaceholder
        ) { drawable ->
            drawable?.let {
                binding.imageWrap.visible()
                binding.imageWrap.setStrokeColor(strokeColor)
            }
        }

        binding.tvExhibitorTitle.setHtml(
            model.title
        )
        binding.exhibitorLocation.setHtml(
            model.location
        )
        binding.exhibitorStand.text = model.standTitle
        /**
         * Selected mirrors the model's expanded flag. The button is hidden when there is nothing
         * to expand, for example an empty children list.
         */
        binding.expandButton.isSelected = model.isExpanded
        binding.expandButton.isVisible = model.children.isNotEmpty()
    }
    /**
     * Payloads of any other type are ignored.
     */
    override fun handlePayload(payload: Any) {
        (payload as? Payload)?.apply {
            isExpanded?.let(binding.expandButton::setSelected)
        }
    }
}
