/*
 * Binds the shorter recommended-person row with the same PersonPagedPayload contract as the full
 * person row, where a null field leaves its view unchanged. It differs in two ways: the image
 * frame is hidden with INVISIBLE, and the company and position colors are swapped.
 */
package com.teldelor.demo.feature.list.persons.core

import android.view.View
import com.teldelor.demo.databinding.PagedPersonListItemShortBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.ui.widget.StarProgressGroup

class RecommendedPersonViewHolder(
    private val binding: PagedPersonListItemShortBinding,
    onItemSelect: (position: Int) -> Unit,
    onFavourite: (position: Int) -> Unit,
) : BindableViewHolder(binding.root, onItemSelect, onFavourite) {

    override val starGroup: StarProgressGroup
        get() = binding.starContainer.starButtonGroup

    override fun handleItemPayload(payload: Any) {
        val binding = binding
        // A payload that is not a PersonPagedPayload is ignored.
        val payload = payload as? PersonPagedPayload ?: return
        payload.apply {
            payload.titlePresent?.let {
                binding.name.text = it
            }
            payload.companyPresent?.let {
                binding.company.text = it
                // A blank company such as "  " trims to empty and is hidden with GONE.
                binding.company.visibility = if (it.trim().isNotEmpty()) View.VISIBLE else View.GONE
            }
            payload.positionPresent?.let {
                binding.position.text = it
                binding.position.visibility =
                    if (it.trim().isNotEmpty()) View.VISIBLE else View.GONE
            }
            payload.imageInfo?.let {
                binding.microphoneIcon.visibility = if (it.isSpeaker) View.VISIBLE else View.GONE
                // This icon shows only for moderators who are not also speakers.
                binding.moderatorIcon.visibility =
                    if (it.isModerator && !it.isSpeaker) View.VISIBLE else View.GONE
                // INVISIBLE keeps the frame's layout space even without a placeholder, and this
                // only applies while the image view has no tag.
                if (binding.image.tag == null) binding.imageWrap.visibility =
                    if (!it.showPlaceholder) View.INVISIBLE else View.VISIBLE
                binding.image.setImageSource(it.imageBucket, it, it.showPlaceholder) {
                    // A non-null callback result reveals the frame even if it was made invisible
                    // above.
                    if (it != null) {
                        binding.imageWrap.visibility = View.VISIBLE
                    }
                }
            }
            payload.favoriteState?.let {
                binding.starContainer.starButtonGroup.changeState(
                    it.isFavorite,
                    it.inProgress
                )
            }
        }
    }

    override fun updateColors(colors: ColorsConfig) {
        super.updateColors(colors)
        binding.apply {
            name.setTextColor(colors.getTextPrimary())
            // Position uses the secondary color and company the primary, the reverse of the full
            // person row.
            position.setTextColor(colors.getTextSecondary())
            company.setTextColor(colors.getTextPrimary())
        }
    }
}
