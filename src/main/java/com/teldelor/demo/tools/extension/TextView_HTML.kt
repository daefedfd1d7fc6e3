/*
 * TextView helpers that set HTML or highlighted text and then adjust the view around it. Depending
 * on the helper, they hide the view when there is nothing to show, enable link clicks and limit
 * the line count with an end ellipsis. Plain HTML goes through the shared fromHtml helper.
 * Extended HTML goes through the custom parser with Glide-loaded images.
 */
package com.teldelor.demo.tools.extension

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.teldelor.demo.tools.glide.GlideImageGetter

fun TextView.setHighlightSearchPartText(fullText: String, search: String?, textColor: Int, searchColor: Int) {
    text = fullText.highlightSearchPartText(search, textColor, searchColor)
}

/**
 * Visibility follows the parsed result, so markup that parses to nothing, such as a lone comment,
 * also hides the view.
 */
fun TextView.setHtml(s: String?, linkify: Boolean = false) {
    val spanned = s?.fromHtml()
    text = spanned
    visibility = if (spanned.isNullOrEmpty()) View.GONE else View.VISIBLE
    // When linkify is false the existing movement method is left untouched rather than cleared.
    if(linkify) {
        movementMethod = LinkMovementMethod.getInstance()
    }
}

fun TextView.setHtmlExtended(
    html: String?,
    baseUrl: String? = null,
    linkify: Boolean = false,
    useTextDimension: Boolean = true,
    progressDrawable: Int? = null,
    needToDpConvert: Boolean = false,
    lines: Int? = null
) {
    // Flags are 0 and no tag handler is passed. The image getter gets this view, the base URL and
    // the same dimension and dp-conversion options as the parser.
    text = html?.let {
        fromHtmlEP(
            it,
            0,
            GlideImageGetter(
                this,
                baseUrl,
                useTextDimension,
                progressDrawable = progressDrawable,
                needToDpConvert = needToDpConvert
            ),
            null,
            useTextDimension,
            needToDpConvert,
        )
    }
    // Unlike setHtml, visibility follows the raw html, so markup that renders empty still leaves
    // the view visible.
    visibility = if (html.isNullOrEmpty()) View.GONE else View.VISIBLE
    if(linkify) {
        movementMethod = LinkMovementMethod.getInstance()
    }
    if (lines != null) {
        maxLines = lines
        ellipsize = TextUtils.TruncateAt.END
    }
}

private val COMMENTS_REGEXP = "(?s)<!--.*?-->".toRegex()

fun TextView.setHtmlWithEllipsis(s: String?, maxLines: Int) {
    // Legacy mode is used here, while fromHtml uses compact mode, so block elements may be
    // separated by more blank lines.
    text = s?.let { HtmlCompat.fromHtml(COMMENTS_REGEXP.replace(it, ""), HtmlCompat.FROM_HTML_MODE_LEGACY) }
    visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    this.maxLines = maxLines
    ellipsize = TextUtils.TruncateAt.END
}

/**
 * Shows the parsed text in colorHTML with a red, smaller, superscript asterisk at the end, adding
 * one if needed. For "Name" the result is "Name*", with colorHTML on 0..4 and the three asterisk
 * spans on 4..5. Null or empty input shows an empty string.
 */
fun TextView.setTextWithRedAsterisk(s: String?, colorHTML: Int) {
    text = if(s.isNullOrEmpty()) {
        ""
    } else {
        val resultText: SpannableStringBuilder
        // The test looks at the input without trailing whitespace, so a star followed by
        // whitespace is kept and no other star is appended.
        if(s.trimEnd().lastOrNull() != '*') {
            val text = s.trim().fromHtml().toString()
            val resultTextSpannable = SpannableStringBuilder("$text*")
            resultText = resultTextSpannable
        } else {
            resultText = SpannableStringBuilder(s.trim().fromHtml().toString())
        }
        if(!resultText.isNullOrEmpty()) {
            // The base colour stops one character short of the end, so it never overlaps the last
            // character, which is normally the asterisk.
            resultText.setSpan(
                ForegroundColorSpan(colorHTML),
                0,
                resultText.length - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            resultText.setSpan(
                ForegroundColorSpan(Color.RED),
                resultText.lastIndexOf("*"),
                resultText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            resultText.setSpan(
                RelativeSizeSpan(0.8f),
                resultText.lastIndexOf("*"),
                resultText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            resultText.setSpan(
                SuperscriptSpan(),
                resultText.lastIndexOf("*"),
                resultText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        resultText
    }
}
