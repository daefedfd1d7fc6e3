/*
 * Binds one child exhibitor row in a RecyclerView. The constructor sets the click handler and text
 * colors once, hides the expand button and indents the logo frame by 16dp. bind resets the logo
 * state, then starts the image load; the load callback shows the frame with its stroke only when a
 * drawable arrives. Taps report the adapter position to the caller.
 */
package com.teldelor.demo.floorplan.expofp.standinfo

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ItemExtendedExhibitorTitleBinding
import com.teldelor.demo.floorplan.expofp.model.ExhibitorModel
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.visible
import com.teldelor.libraries.utils.interfaces.ImaginableImpl

class ExhibitorChildViewHolder(
    val binding: ItemExtendedExhibitorTitleBinding,
    onExhibitorSelect: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Stroke applied to the frame only after a logo loads; until then bind leaves the stroke
     * transparent.
     */
    internal val strokeColor = ContextCompat.getColor(binding.root.context, R.color.logo_stroke)

    init {
        binding.root.setOnSingleClickListener {
            // Taps during a removal or before layout give NO_POSITION, which is dropped so the
            // callback only receives real indices.
            absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                ?.let(onExhibitorSelect)
        }
        binding.tvExhibitorTitle.setTextColor(ColorManager.getTextPrimary())
        binding.exhibitorLocation.setTextColor(ColorManager.getTextPrimary())
        // bind never changes this, so the button stays hidden on child rows.
        binding.expandButton.isVisible = false
        binding.imageWrap.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = 16.dpToPx
        }
    }

    fun bind(model: ExhibitorModel) {
        // Clearing the old drawable and stroke first keeps a recycled row from showing the
        // previous exhibitor's logo while the new one loads.
        binding.logoImage.setImageDrawable(null)
        binding.imageWrap.setStrokeColor(Color.TRANSPARENT)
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
    }
}
