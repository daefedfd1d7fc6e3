/*
 * Binds a person row from partial update payloads and sets its text colors. Each field of a
 * PersonPagedPayload that is null leaves its view untouched. A payload can therefore update only
 * the favourite star without touching the title or image.
 */
package com.teldelor.demo.feature.list.persons.core

import android.view.View
import com.teldelor.demo.databinding.FragmentPagedItemBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.ui.widget.StarProgressGroup

class PersonViewHolder(
    private val binding: FragmentPagedItemBinding,
    onItemSelect: (position: Int) -> Unit,
    onFavourite: (position: Int) -> Unit,
) : BindableViewHolder(binding.root, onItemSelect, onFavourite), DividerBottomHolder {
    override val starGroup: StarProgressGroup
        get() = binding.starContainer.starButtonGroup

    override fun handleItemPayload(payload: Any) {
        val binding = binding
        // A payload of any other type is ignored without error.
        val payload = payload as? PersonPagedPayload ?: return
        payload.apply {
            payload.titlePresent?.let {
                binding.title.text = it
            }
            payload.companyPresent?.let {
                binding.company.apply {
                    // A whitespace-only value such as "  " trims to empty and hides the view with
                    // GONE, so it takes no space.
                    visibility = if (it.trim().isNotEmpty()) View.VISIBLE else View.GONE
                }
                binding.company.text = it
            }
            payload.positionPresent?.let {
                binding.position.apply {
                    visibility = if (it.trim().isNotEmpty()) View.VISIBLE else View.GONE
                }
                binding.position.text = it
            }
            payload.imageInfo?.let {
                binding.microphoneIcon.visibility = if (it.isSpeaker) View.VISIBLE else View.GONE
                // Speaker takes precedence: a person who is both speaker and moderator shows only
                // the microphone.
                binding.moderatorIcon.visibility =
                    if (it.isModerator && !it.isSpeaker) View.VISIBLE else View.GONE
                // The frame follows the placeholder flag only while the image view has no tag;
                // once tagged, its visibility is left as it was.
                if (binding.image.tag == null) {
                    binding.imageWrap.visibility =
                        if (it.showPlaceholder) View.VISIBLE else View.GONE
                }
                binding.image.setImageSource(
                    it.imageBucket,
                    model = it,
                    showPlaceholder = it.showPlaceholder
                ) {
                    // A non-null result in the callback makes the frame visible, even when the
                    // placeholder flag hid it above.
                    if (it != null) {
                        binding.imageWrap.visibility = View.VISIBLE
                    }
                }
            }
            payload.favoriteState?.let {
                binding.starContainer.starButtonGroup.changeState(it.isFavorite, it.inProgress)
            }
        }
    }

    override fun updateColors(colors: ColorsConfig) {
        // The base colors are applied first, so the row's text colors below override them.
        super.updateColors(colors)
        binding.apply {
            title.setTextColor(colors.getTextPrimary())
            company.setTextColor(colors.getTextSecondary())
            position.setTextColor(colors.getTextPrimary())
        }
    }
}
