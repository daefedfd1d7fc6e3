/*
 * Text-styling helpers that turn plain or HTML strings into spanned text. They bold sections,
 * colour text, highlight search matches and apply the app's Material icon typeface. HTML input is
 * first stripped of comments and parsed in compact mode by fromHtml. The search highlighter relies
 * on that parsing, so its match offsets refer to the parsed text and not to the raw markup.
 */
package com.teldelor.demo.tools.extension

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.ui.views.FontSpan
import com.teldelor.demo.ui.widget.EPHtml

/**
 * Both section strings must occur in the text, because a missing one makes indexOf return -1 as
 * the span start. Only the first occurrence of each section is made bold.
 */
@SuppressLint("ResourceType")
fun boldTextInside(context: Context, originalTextRes: Int, sectionFirstRes: Int, sectionSecond:Int): CharSequence {
    val text = context.getText(originalTextRes)
    val sectionFirst = context.getString(sectionFirstRes)
    val sectionSecond = context.getString(sectionSecond)

    val resultString = SpannableString(text)

    val firstSectionCursor = text.indexOf(sectionFirst)
    val secondSectionCursor = text.indexOf(sectionSecond)
    resultString.setSpan(
        StyleSpan(Typeface.BOLD),
        firstSectionCursor,
        firstSectionCursor + sectionFirst.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    resultString.setSpan(
        StyleSpan(Typeface.BOLD),
        secondSectionCursor,
        secondSectionCursor + sectionSecond.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return resultString
}

fun String.colorize(@ColorInt color: Int): Spanned {
    val spannable = SpannableString(this)
    // An empty string gets no span and is returned as an empty Spanned.
    if (!this.isEmpty()) {
        spannable.setSpan(
            ForegroundColorSpan(color), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return spannable
}

/**
 * The (?s) flag lets the dot cross line breaks, so multi-line comments are removed. The lazy
 * quantifier removes each comment on its own rather than everything between the first opening and
 * the last closing marker.
 */
private val COMMENTS_REGEX = "(?s)<!--.*?-->".toRegex()

fun String.fromHtml(): Spanned {
    val replacedComments = COMMENTS_REGEX.replace(this, "")
    return HtmlCompat.fromHtml(replacedComments, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun fromHtmlEP(
    source: String,
    flags: Int,
    imageGetter: Html.ImageGetter?,
    tagHandler: Html.TagHandler?,
    useTextDimension: Boolean,
    needToDpConvert: Boolean
): Spanned {
    return EPHtml.fromHtml(source, flags, imageGetter, tagHandler, useTextDimension, needToDpConvert)
}

/**
 * Colours the whole parsed text with textColor, then paints every case-insensitive match of the
 * parsed search term with searchColor. For "Hello World" and search "o", spans cover 4..5 and
 * 7..8. An empty text or search returns early with only the base colour, or with no colour at all.
 */
fun String.highlightSearchPartText(search: String?, textColor: Int, searchColor: Int): CharSequence {
    val span = SpannableStringBuilder(this.fromHtml())
    try {
        if (!span.isNotNullOrEmpty()) {
            return span
        }

        span.setSpan(ForegroundColorSpan(textColor), 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (!search.isNotNullOrEmpty()) {
            return span
        }

        // The search term is trimmed and parsed as HTML too, so it is matched against the same
        // kind of plain text as the span.
        val textSearch = search?.trim()?.fromHtml().toString()
        var indexSearch = span.indexOf(textSearch, 0, ignoreCase = true)
        while (textSearch.isNotNullOrEmpty() && indexSearch != -1) {
            val end = indexSearch + textSearch.length
            // Matches are located in the parsed text, and each range is checked against the parsed
            // span's length before it is applied.
            if (indexSearch < end && indexSearch < span.length && end <= span.length) {
                span.setSpan(ForegroundColorSpan(searchColor), indexSearch, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Scanning resumes at the end of the previous match, so matches never overlap. In
            // "aaa", searching "aa" highlights only 0..2.
            indexSearch = span.indexOf(textSearch, end, ignoreCase = true)
        }
    } catch (e: Exception) {
        // Any failure is logged and the span is returned with whatever colours were already
        // applied.
        Log.e("String+Underline", "Error ${e.localizedMessage}")
    }
    return span
}

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}

fun String.materialIconFont(): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(this)
    if (spannable.isNotEmpty()) {
        // If the shared typeface is not loaded, the text is returned without the icon font.
        val typeface = AppDelegate.instance.materialTypeface
        typeface?.let {
            spannable.setSpan(FontSpan(it), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}
