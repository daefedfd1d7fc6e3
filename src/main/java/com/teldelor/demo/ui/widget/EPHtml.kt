package com.teldelor.demo.ui.widget

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import androidx.core.text.HtmlCompat

/**
 * The app's HTML to text conversion for rich descriptions.
 */
object EPHtml {

    /**
     * Parses source with the given flags, image getter and tag handler. With useTextDimension the
     * size changes of the markup (headings, big, small) are dropped, so the text keeps the view's
     * own size as the getter's images do. needToDpConvert concerns the images only, and the
     * image getter applies it itself.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fromHtml(
        source: String,
        flags: Int,
        imageGetter: Html.ImageGetter?,
        tagHandler: Html.TagHandler?,
        useTextDimension: Boolean,
        needToDpConvert: Boolean
    ): Spanned {
        val spanned = HtmlCompat.fromHtml(source, flags, imageGetter, tagHandler)
        if (!useTextDimension) return spanned
        return SpannableStringBuilder(spanned).apply {
            getSpans(0, length, RelativeSizeSpan::class.java).forEach { removeSpan(it) }
        }
    }
}
