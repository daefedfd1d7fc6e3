/*
 * Fills a FlexboxLayout with chip-like tag views built from categories, tags, stands and session
 * tags, and recolors chips already placed in it. Each public fill function clears the layout
 * first, then calls a private builder once per item. Each builder inflates a binding without
 * attaching it, styles it, adds its root to the layout and returns that root, so the caller can
 * attach a single-click listener. Three fill functions cap their output: more than four items give
 * the first three chips plus a "+ N" chip. The update functions walk the existing children and
 * look views up by id, so they only act after a matching fill has placed chips with those ids.
 */
package com.teldelor.demo.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.Glide
import com.teldelor.demo.R
import com.teldelor.demo.databinding.LocationTagItemBinding
import com.teldelor.demo.databinding.TagCardsItemBinding
import com.teldelor.demo.databinding.TagCardsItemV2Binding
import com.teldelor.demo.databinding.TagExhibitorItemBinding
import com.teldelor.demo.databinding.TagSubjectItemBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.db.entity.common.CategoryEntity
import com.teldelor.demo.tools.db.entity.common.TagEntity
import com.teldelor.demo.tools.db.entity.common.TagSessionEntity
import com.teldelor.demo.tools.db.entity.helpers.paged.StandHallPresenter
import com.teldelor.demo.tools.db.entity.helpers.paged.TagPresenter
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.libraries.utils.extension.dpToPx
import com.teldelor.libraries.utils.extension.dpToPxFloat
import com.teldelor.libraries.utils.extension.gone
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

/**
 * Adds one V2 chip per category whose title is non-null; a category with a null title gets no chip
 * at all. Each chip reports its category id on click, and a null list leaves the layout empty.
 */
fun FlexboxLayout.inflateCategoriesV2(
    layoutInflater: LayoutInflater,
    tags: List<CategoryEntity>?,
    textColor: Int = ColorManager.color6,
    backgroundColor: Int = ColorManager.color1,
    onClickAction: (id: Long) -> Unit = {},
) {
    // Clearing first lets the same layout be bound again, for example in a reused row, without
    // chips from the last bind piling up.
    removeAllViews()
    tags?.forEach { tag ->
        tag.title?.let {
            inflateCategoryViewV2(
                layoutInflater,
                it,
                textColor,
                backgroundColor,
            ).setOnSingleClickListener {
                onClickAction(tag.id)
            }
        }
    }
}

/**
 * Builds the development-mode chip for inflateList: primary text color on a fixed background read
 * from the f5 color resource through the inflater's context, rather than from ColorManager.
 */
private fun FlexboxLayout.inflateCategoryForList(
    layoutInflater: LayoutInflater,
    text: String,
): View {
    val binding = TagCardsItemBinding.inflate(layoutInflater, this, false)

    binding.tagText.setHtml(text)
    binding.tagText.setTextColor(ColorManager.textPrimary)
    binding.wrap.setCardBackgroundColor(layoutInflater.context.getColor(R.color.f5))

    addView(binding.root)

    return binding.root
}

/**
 * Builds the default chip for inflateList, with color4 text on a faint color1 card.
 */
private fun FlexboxLayout.inflateCategoryView(
    layoutInflater: LayoutInflater,
    text: String,
): View {
    val binding = TagCardsItemBinding.inflate(layoutInflater, this, false)

    binding.tagText.setHtml(text)
    binding.tagText.setTextColor(ColorManager.color4)
    binding.wrap.setCardBackgroundColor(ColorManager.color1)
    // An alpha of 25 out of 255 makes the card background drawable about 10% opaque, so color1
    // shows only as a light tint.
    binding.wrap.background.alpha = 25

    addView(binding.root)

    return binding.root
}

/**
 * Builds a V2 chip, where the single wrap view carries both the HTML text and the background tint.
 */
private fun FlexboxLayout.inflateCategoryViewV2(
    layoutInflater: LayoutInflater,
    text: String,
    textColor: Int,
    backgroundColor: Int,
): View {
    val binding = TagCardsItemV2Binding.inflate(layoutInflater, this, false)

    binding.wrap.setHtml(text)
    binding.wrap.setTextColor(textColor)
    // The tint list has one entry keyed on state_enabled, which maps to backgroundColor.
    binding.wrap.backgroundTintList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
        ),
        intArrayOf(
            backgroundColor,
        )
    )

    addView(binding.root)

    return binding.root
}

/**
 * Shows either the image or the text, never both. A null or empty image gives a text chip;
 * otherwise the text is hidden and Glide loads the image. textSize is applied as sp, and imageSize
 * is in pixels and used for both width and height.
 */
private fun FlexboxLayout.inflateExhibitorTagView(
    layoutInflater: LayoutInflater,
    text: String?,
    image: String?,
    textColor: Int,
    textSize: Float,
    imageSize: Int,
): View {
    val binding = TagExhibitorItemBinding.inflate(layoutInflater, this, false)
    binding.tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    binding.tagImage.layoutParams.height = imageSize
    binding.tagImage.layoutParams.width = imageSize
    // The layout params are changed in place, so a new layout pass is requested for the new size
    // to be measured.
    binding.tagImage.requestLayout()
    if(image.isNullOrEmpty()) {
        binding.tagImage.gone()
        binding.tagText.setHtml(text)
        binding.tagText.setTextColor(textColor)
    }else {
        binding.tagText.gone()
        // Clipping to the outline keeps the loaded image inside the shape of the view's
        // background.
        binding.tagImage.setClipToOutline(true)
        Glide.with(context)
            .load(image)
            .into(binding.tagImage)
    }

    addView(binding.root)

    return binding.root
}

/**
 * Adds one exhibitor chip per tag, using its name and image. A tag with no image and a null name
 * becomes a chip with empty text.
 */
fun FlexboxLayout.inflateExhibitorTags(
    layoutInflater: LayoutInflater,
    tags: List<TagEntity>?,
    textColor: Int,
    textSize: Float,
    imageSize: Int,
    onClickAction: ((id: Long) -> Unit)? = null,
) {
    removeAllViews()
    tags?.forEach { tag ->
        val view = inflateExhibitorTagView(
            layoutInflater,
            tag.name,
            tag.image,
            textColor,
            textSize,
            imageSize)
        // Without a handler the chip stays unclickable, so a tap reaches the row.
        onClickAction?.let { action -> view.setOnSingleClickListener { action(tag.id) } }
    }
}

/**
 * The flag picks the chip style for every string. No click listeners are attached, so these chips
 * are display only.
 */
fun FlexboxLayout.inflateList(
    layoutInflater: LayoutInflater,
    list: List<String>?,
    forDevelopmentMode: Boolean = false,
) {
    removeAllViews()
    list?.forEach {
        if(forDevelopmentMode) {
            inflateCategoryForList(layoutInflater, it)
        }else {
            inflateCategoryView(layoutInflater, it)
        }
    }
}

/**
 * Caps the chips at four. For example, 6 tags give tags 0 to 2 plus "+ 3", 5 tags give three plus
 * "+ 2", and exactly 4 tags show all four. Because of this a "+ 1" chip never appears.
 */
fun FlexboxLayout.inflatePagedExhibitorTags(
    layoutInflater: LayoutInflater,
    tags: List<TagPresenter>?,
    textColor: Int,
    textSize: Float,
    imageSize: Int = 24.dpToPx,
) {
    removeAllViews()
    // A null list counts as size 0, which falls through to the forEach, where the safe call does
    // nothing.
    if ((tags?.size ?: 0) > 4) {
        repeat(3) {
            tags?.get(it)?.let { tag ->
                inflateExhibitorTagView(
                    layoutInflater,
                    tag.title,
                    tag.image,
                    textColor,
                    textSize,
                    imageSize)
            }
        }
        // The overflow chip passes a null image so it always renders as text. No listener is
        // attached to it, so tapping it has no effect here.
        inflateExhibitorTagView(
            layoutInflater,
            "+ ${tags?.size?.minus(3)}",
            null,
            textColor,
            textSize,
            imageSize)
        return
    }

    tags?.forEach { tag ->
        inflateExhibitorTagView(
            layoutInflater,
            tag.title,
            tag.image,
            textColor,
            textSize,
            imageSize)
    }

}

/**
 * Each key is a hall (id, title) and maps to a set of stands (id, title). A chip's text is the
 * hall title and the stand title joined by a space. A chip is enabled only when the hall id is at
 * least 0 and the stand id is not 0; for example, hall -1 or stand 0 gives a disabled chip.
 */
fun FlexboxLayout.inflateStands(
    layoutInflater: LayoutInflater,
    standTitle: Map<Pair<Long, String>, Set<Pair<Long, String?>>>,
    enabledColor: Int = ColorManager.color1,
    enabledBackgroundColor: Int = ColorUtils.setAlphaComponent(ColorManager.color1, 26),
    disabledColor: Int = ColorManager.color1,
    disabledBackgroundColor: Int = ColorUtils.setAlphaComponent(ColorManager.color1, 26),
    disabledIconColor: Int = ColorManager.color1,
    onClickAction: (hallId: Long, hallTitle: String?, standTitle: String, standId: Long) -> Unit = { _, _, _, _ -> },
) {
    removeAllViews()
    // The three state lists are built once and shared by every chip. Their second entry,
    // -state_enabled, matches disabled chips, which is how a disabled stand gets its own text,
    // icon and background colors.
    val textStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        ),
        intArrayOf(
            enabledColor,
            disabledColor
        ),
    )
    val iconStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        ),
        intArrayOf(
            enabledColor,
            disabledIconColor
        ),
    )
    val backgroundStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        ),
        intArrayOf(
            enabledBackgroundColor,
            disabledBackgroundColor
        ),
    )

    // Halls are ordered by title using String's natural order, which is case-sensitive. Stands
    // within a hall follow the set's iteration order.
    standTitle.keys.sortedBy { it.second }.forEach { key -> standTitle[key]?.forEach { value ->
        inflateStandsTagView(
            layoutInflater,
            listOf(key.second, value.second).joinToString(" "),
            textStateList,
            iconStateList,
            backgroundStateList,
            key.first >= 0L && value.first != 0L
        ).setOnSingleClickListener {
            // A null stand title is passed to the callback as "".
            onClickAction(key.first, key.second, value.second ?: "", value.first)
        }
    } }
}

/**
 * The enabled flag is set on the button, and the shared state lists then resolve its text, icon
 * and background colors from that state.
 */
private fun FlexboxLayout.inflateStandsTagView(
    layoutInflater: LayoutInflater,
    text: String,
    textColorStateList: ColorStateList,
    iconColorStateList: ColorStateList,
    backgroundStateList: ColorStateList,
    isEnabledStand: Boolean = true,
): View {
    val binding = LocationTagItemBinding.inflate(layoutInflater, this, false)
    binding.locationButton.isEnabled = isEnabledStand
    binding.locationButton.setHtml(text)
    binding.locationButton.setTextColor(textColorStateList)
    binding.locationButton.iconTint = iconColorStateList
    binding.locationButton.backgroundTintList = backgroundStateList
    addView(binding.root)

    return binding.root
}

/**
 * A stand is enabled unless its standId is -1, and a stand with an empty title gets no chip. With
 * more than four stands, only the first three are tried, so an empty title among them leaves fewer
 * than three chips while the "+ N" chip still counts every stand but three. For example, 7 stands
 * give "+ 4".
 */
fun FlexboxLayout.inflateStandsFromPagedListItem(
    layoutInflater: LayoutInflater,
    stands: List<StandHallPresenter>,
    enabledColor: Int = ColorManager.color1,
    enabledBackgroundColor: Int = ColorUtils.setAlphaComponent(ColorManager.color1, 26),
    disabledColor: Int = ColorManager.color1,
    disabledBackgroundColor: Int = ColorUtils.setAlphaComponent(ColorManager.color1, 26),
    disabledIconColor: Int = ColorManager.color1,
    onClickAction: (hallId: Long, hallTitle: String?, standId: Long, standTitle: String?) -> Unit = { _, _, _, _ -> },
) {
    removeAllViews()
    val textStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        ),
        intArrayOf(
            enabledColor,
            disabledColor
        ),
    )
    val iconStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        ),
        intArrayOf(
            enabledColor,
            disabledIconColor
        ),
    )
    val backgroundStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        ),
        intArrayOf(
            enabledBackgroundColor,
            disabledBackgroundColor
        ),
    )
    if ((stands.size) > 4) {
        repeat(3) {
            val stand = stands[it]
            val isEnabled = stand.standId != -1L
            val title = stand.title.takeIf { str ->
                str.isNotEmpty()
            }
            if (title != null) {
                inflateStandsTagView(
                    layoutInflater,
                    title,
                    textStateList,
                    iconStateList,
                    backgroundStateList,
                    isEnabled
                ).setOnSingleClickListener {
                    // In this capped branch, the click reaches onClickAction only for enabled
                    // stands. The uncapped branch below calls onClickAction for every chip it
                    // creates.
                    if (isEnabled) {
                        onClickAction(
                            stand.hallId,
                            stand.hallTitle,
                            stand.standId,
                            stand.standTitle)
                    }
                }
            }
        }
        // The overflow chip is always enabled, and its listener returns at once, so tapping it
        // triggers no action.
        inflateStandsTagView(
            layoutInflater,
            "+ ${stands.size - 3}",
            textStateList,
            iconStateList,
            backgroundStateList,
            true
        ).setOnSingleClickListener {
            return@setOnSingleClickListener
        }
        return
    }

    stands.forEach { standHallInfo ->
        standHallInfo.title.takeIf { str ->
            str.isNotEmpty()
        }?.let { title ->
            inflateStandsTagView(
                layoutInflater,
                title,
                textStateList,
                iconStateList,
                backgroundStateList,
                standHallInfo.standId != -1L
            ).setOnSingleClickListener {
                onClickAction(
                    standHallInfo.hallId,
                    standHallInfo.hallTitle,
                    standHallInfo.standId,
                    standHallInfo.standTitle)
            }
        }
    }

}

/**
 * The background tint takes the RGB of color2 with alpha fixed at 20 out of 255, whatever alpha
 * color2 had.
 */
private fun FlexboxLayout.inflateSubjectTagView(
    layoutInflater: LayoutInflater,
    text: String?,
    textColor: Int,
    textSize: Float,
) : View {
    val binding = TagSubjectItemBinding.inflate(layoutInflater, this, false)
    binding.tagText.setTextColor(textColor)
    binding.tagText.setHtml(text)
    binding.tagText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
    val color = ColorManager.color2.let {
        Color.argb(20, Color.red(it), Color.green(it), Color.blue(it))
    }
    // The tint is set on the text view itself, so its background drawable is what gets tinted.
    binding.tagText.backgroundTintList = ColorStateList.valueOf(color)
    addView(binding.root)

    return binding.root
}

/**
 * Uses the same V2 layout and tinting as inflateCategoryViewV2.
 */
private fun FlexboxLayout.inflateSubjectTagViewFeature(
    layoutInflater: LayoutInflater,
    text: String?,
    textColor: Int,
    backgroundColor: Int,
    textSize: Float,
) : View {
    val binding = TagCardsItemV2Binding.inflate(layoutInflater, this, false)

    binding.wrap.setHtml(text)
    binding.wrap.setTextColor(textColor)
    binding.wrap.backgroundTintList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
        ),
        intArrayOf(
            backgroundColor,
        )
    )

    addView(binding.root)

    return binding.root
}

/**
 * Adds one subject chip per session tag without any cap or click listeners. A null list leaves the
 * layout empty.
 */
fun FlexboxLayout.inflateSubjectTags(
    layoutInflater: LayoutInflater,
    tags: List<TagSessionEntity>?,
    textSize: Float,
    textColor: Int,
) {
    removeAllViews()
    tags?.forEach { tag ->
        inflateSubjectTagView(
            layoutInflater,
            tag.name,
            textColor,
            textSize)
    }
}

/**
 * Like inflateSubjectTags, but uses the V2 chip with caller-chosen background, defaulting to
 * color6 text on color1.
 */
fun FlexboxLayout.inflateSubjectTagsFeature(
    layoutInflater: LayoutInflater,
    tags: List<TagSessionEntity>?,
    textColor: Int = ColorManager.color6,
    backgroundColor: Int = ColorManager.color1,
    textSize: Float = 14.dpToPxFloat,
) {
    removeAllViews()
    tags?.forEach { tag ->
        inflateSubjectTagViewFeature(
            layoutInflater,
            tag.name,
            textColor,
            backgroundColor,
            textSize,
        )
    }
}

/**
 * Applies the same cap as inflatePagedExhibitorTags: more than four tags give three chips plus "+
 * N", where N is size minus 3. The default background is brand2 at alpha 51, which is 20% opacity.
 */
fun FlexboxLayout.inflateTagSessionEntity(
    layoutInflater: LayoutInflater,
    tags: List<TagSessionEntity>?,
    textColor: Int = ColorManager.textPrimary,
    backgroundColor: Int = ColorUtils.setAlphaComponent(ColorManager.brand2, 51),
    textSize: Float = 14.dpToPxFloat,
) {
    removeAllViews()
    if ((tags?.size ?: 0) > 4) {
        repeat(3) {
            tags?.get(it)?.let { tag ->
                inflateSubjectTagViewFeature(
                    layoutInflater,
                    tag.name,
                    textColor,
                    backgroundColor,
                    textSize)
            }
        }
        inflateSubjectTagViewFeature(
            layoutInflater,
            "+ ${tags?.size?.minus(3)}",
            textColor,
            backgroundColor,
            textSize)
        return
    }

    tags?.forEach {
        inflateSubjectTagViewFeature(
            layoutInflater,
            it.name,
            textColor,
            backgroundColor,
            textSize,
        )
    }

}


/**
 * Recolors chips whose layouts have a tag_text text view and a wrap card. Safe calls skip any
 * child that lacks either id.
 */
fun FlexboxLayout.updateCategoriesColors(textColor: Int = ColorManager.color6,  cardColor: Int = ColorManager.color2,) {
    repeat(childCount) {
        getChildAt(it)?.let { view ->
            view.findViewById<TextView>(R.id.tag_text)?.setTextColor(textColor)
            view.findViewById<MaterialCardView>(R.id.wrap)?.setCardBackgroundColor(cardColor)
        }
    }
}

/**
 * The V2 recolor lets the caller choose the view ids, and it replaces the background tint instead
 * of the card color, matching how the V2 builders style chips.
 */
fun FlexboxLayout.updateCategoriesColorsV2(
    textColor: Int = ColorManager.color6,
    backgroundColor: Int = ColorManager.color2,
    textId: Int = R.id.tag_text,
    backgroundId: Int = R.id.wrap,
) {
    repeat(childCount) {
        getChildAt(it)?.let { view ->
            view.findViewById<TextView>(textId)?.setTextColor(textColor)
            view.findViewById<View>(backgroundId)?.backgroundTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                ),
                intArrayOf(
                    backgroundColor,
                )
            )
        }
    }
}

/**
 * Only the text color changes. Image chips keep their hidden text view, which is still recolored.
 */
fun FlexboxLayout.updateExhibitorTagsColors(textColor: Int = ColorManager.color4,) {
    repeat(childCount) {
        getChildAt(it)?.let { view ->
            view.findViewById<TextView>(R.id.tag_text)?.setTextColor(textColor)
        }
    }
}

/**
 * Rebuilds the same enabled and disabled state lists as inflateStands, but with different
 * defaults: color6 text on an opaque color1 background when enabled. Every child must contain
 * location_button; otherwise the !! throws.
 */
fun FlexboxLayout.updateStandsColors(
    enabledColor: Int = ColorManager.color6,
    enabledBackgroundColor: Int = ColorManager.color1,
    disabledColor: Int = ColorManager.color1,
    disabledBackgroundColor: Int = ColorUtils.setAlphaComponent(ColorManager.color1, 26),
    disabledIconColor: Int = ColorManager.color1,
) {
    val textStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        ),
        intArrayOf(
            enabledColor,
            disabledColor
        ),
    )
    val iconStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        ),
        intArrayOf(
            enabledColor,
            disabledIconColor
        ),
    )
    val backgroundStateList = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
        ),
        intArrayOf(
            enabledBackgroundColor,
            disabledBackgroundColor
        ),
    )
    repeat(childCount) {
        getChildAt(it).findViewById<MaterialButton>(R.id.location_button)!!.apply {
            setTextColor(textStateList)
            iconTint = iconStateList
            backgroundTintList = backgroundStateList
        }
    }
}
