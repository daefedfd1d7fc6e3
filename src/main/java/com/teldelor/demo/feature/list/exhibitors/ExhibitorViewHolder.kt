/*
 * Binds one exhibitor row from an ExhibitorPagedPayload: each non-null field updates its views and
 * a null field leaves them as they are, so the same method serves full and partial binds.
 * updateColors repaints text, stand chips, tags and the "new" ribbon from a ColorsConfig.
 * updateConstraints re-anchors the ribbon and the text block after the image wrapper or the ribbon
 * changes visibility, so handleItemPayload calls it after each such change. Stand taps go to
 * onStandSelect, with null titles replaced by empty strings.
 */
package com.teldelor.demo.feature.list.exhibitors

import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.teldelor.demo.R
import com.teldelor.demo.databinding.ExhibitorItemBinding
import com.teldelor.demo.feature.list.core.BindableViewHolder
import com.teldelor.demo.feature.list.persons.core.DividerBottomHolder
import com.teldelor.demo.models.config.ColorsConfig
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.inflatePagedExhibitorTags
import com.teldelor.demo.ui.inflateStandsFromPagedListItem
import com.teldelor.demo.ui.updateExhibitorTagsColors
import com.teldelor.demo.ui.updateStandsColors
import com.teldelor.demo.ui.widget.StarProgressGroup
import com.teldelor.libraries.utils.extension.dpToPx

class ExhibitorViewHolder(
    private val binding: ExhibitorItemBinding,
    onItemSelect: ((Int) -> Unit)?,
    onFavourite: ((Int) -> Unit)?,
    private val onStandSelect: ((hallId: Long, hallTitle: String, standId: Long, standTitle: String) -> Unit)?,
): BindableViewHolder(binding.root, onItemSelect, onFavourite), DividerBottomHolder {

    /**
     * Created once per holder and reused each time the stand and tag chips are rebuilt.
     */
    private val layoutInflater = LayoutInflater.from(itemView.context)

    /**
     * Hands the base class the star buttons inside starContainer.
     */
    override val starGroup: StarProgressGroup = binding.starContainer.starButtonGroup

    /**
     * Payloads of any other type are ignored.
     */
    override fun handleItemPayload(payload: Any) {
        with (binding) {
            (payload as? ExhibitorPagedPayload)?.let { data ->
                data.companyPresent?.let {
                    // An empty string hides the name, while a null companyPresent leaves the
                    // previous name in place.
                    nameTxt.isVisible = it.isNotEmpty()
                    nameTxt.text = it
                }
                data.locationPresent?.let {
                    locationTxt.isVisible = it.isNotEmpty()
                    locationTxt.text = it
                }
                data.imageInfo?.let {
                    // The wrapper's visibility is reset to showPlaceholder before loading only
                    // when the image view has no tag; otherwise it keeps its current state until
                    // the load finishes.
                    if (image.tag == null) {
                        imageWrap.isVisible = it.showPlaceholder
                        updateConstraints()
                    }
                    image.setImageSource(
                        it.imageBucket,
                        it,
                        it.showPlaceholder,
                        onLoadingFinished = { drawable ->
                            if (drawable != null) {
                                imageWrap.isVisible = true
                                updateConstraints()
                            }
                        }
                    )
                }
                data.showNew?.let {
                    ribbonNew.isVisible = it
                    // A ribbon visibility change decides whether the text sits under the ribbon,
                    // so the constraints must be redone.
                    updateConstraints()
                }
                // Sets both the favourite flag and the in-progress flag on the star group.
                data.favoriteState?.let { favorite -> starContainer.starButtonGroup.changeState(favorite.isFavorite, favorite.inProgress) }
                // Chips are rebuilt with the current ColorManager colors; null hall or stand
                // titles are passed on as "".
                data.stands?.let { list ->
                    standsFlexBoxView.inflateStandsFromPagedListItem(
                        layoutInflater,
                        list,
                        ColorManager.onBrand1,
                        ColorManager.brand1,
                        ColorManager.textPrimary,
                        root.context.getColor(R.color.gray_bg),
                        root.context.getColor(R.color.icon_dark_grey),
                    ) { hallId, hallTitle, standId, standTitle -> onStandSelect?.invoke(hallId, hallTitle ?: "", standId, standTitle ?: "") }
                    // An empty stand list hides the flexbox.
                    standsFlexBoxView.isVisible = list.isNotEmpty()
                }
                data.tags?.let { tags ->
                    tagsFlexbox.inflatePagedExhibitorTags(layoutInflater, tags, textColor = ColorManager.textPrimary, textSize = 13f)
                    tagsFlexbox.isVisible = tags.isNotEmpty()
                }
            }
        }
    }

    /**
     * The base class colors are applied first, then this row's text, chip, tag and ribbon colors.
     */
    override fun updateColors(colors: ColorsConfig) {
        super.updateColors(colors)
        with(binding) {
            with(root.context) {
                nameTxt.setTextColor(colors.textPrimary)
                locationTxt.setTextColor(colors.textSecondary)
                standsFlexBoxView.updateStandsColors(
                    colors.onBrand1,
                    colors.brand1,
                    colors.textPrimary,
                    getColor(R.color.gray_bg),
                    getColor(R.color.icon_dark_grey)
                )
                tagsFlexbox.updateExhibitorTagsColors(colors.textPrimary)
                // A fresh ribbon drawable is looked up and tinted brand2 on each call; if the
                // lookup gives null, the ribbon background becomes null.
                val newRibbonDrawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_new_ribbon, theme)?.apply {
                    setTint(colors.brand2)
                }
                ribbonNew.background = newRibbonDrawable
            }
        }
    }

    /**
     * Image visible: the ribbon is pinned to the wrapper's start, end and top with a -6dp top
     * margin, and the text sits at the parent top. Image hidden but ribbon visible: the ribbon
     * sits at the parent's top-start and the text goes below it. Both hidden: the text sits at the
     * parent top.
     */
    fun updateConstraints() {
        with(binding) {
            val ribbonParams = ribbonNew.layoutParams as ConstraintLayout.LayoutParams
            if (imageWrap.isVisible) {
                ribbonParams.startToStart = imageWrap.id
                ribbonParams.endToEnd = imageWrap.id
                ribbonParams.topToTop = imageWrap.id
                ribbonParams.topMargin = -6.dpToPx
            } else {
                ribbonParams.startToStart = ConstraintSet.PARENT_ID
                ribbonParams.endToEnd = ConstraintSet.UNSET
                ribbonParams.topToTop = ConstraintSet.PARENT_ID
                ribbonParams.topMargin = 0
            }
            // Setting the params again makes the view lay itself out with the changed constraints.
            ribbonNew.layoutParams = ribbonParams

            val textContainerParams = textContainer.layoutParams as ConstraintLayout.LayoutParams
            if (ribbonNew.isVisible && !imageWrap.isVisible) {
                // topToTop is cleared so that only topToBottom anchors the text block.
                textContainerParams.topToTop = ConstraintSet.UNSET
                textContainerParams.topToBottom = ribbonNew.id
            } else {
                textContainerParams.topToTop = ConstraintSet.PARENT_ID
                textContainerParams.topToBottom = ConstraintSet.UNSET
            }
            textContainer.layoutParams = textContainerParams
        }
    }
}
