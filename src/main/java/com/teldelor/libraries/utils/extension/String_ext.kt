package com.teldelor.libraries.utils.extension

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.webkit.URLUtil
import androidx.annotation.ColorInt
import org.json.JSONException
import org.json.JSONObject
import java.text.Normalizer
import java.util.Locale

fun String.bold(): SpannableString = SpannableString(this).apply {
    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun String.underline(): SpannableString = SpannableString(this).apply {
    setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * True only for a full url with its scheme (http://, https://, file:// …), not for a bare path.
 */
fun String?.isValidUrl(): Boolean = URLUtil.isValidUrl(this)

/**
 * Parses a colour such as "#RRGGBB" or "#AARRGGBB"; null, blank or an unparsable text gives defaultColor.
 */
@ColorInt
fun String?.parseColor(@ColorInt defaultColor: Int): Int = try {
    if (isNullOrBlank()) defaultColor else Color.parseColor(trim())
} catch (e: IllegalArgumentException) {
    defaultColor
}

/**
 * Lower case, accents dropped, every other run of characters than letters and digits turned into
 * one '-', e.g. "Hall B / Stand 12é" gives "hall-b-stand-12e".
 */
fun String.getSlugify(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("\\p{M}+".toRegex(), "")
        .lowercase(Locale.ROOT)
        .replace("[^a-z0-9]+".toRegex(), "-")
        .trim('-')

/**
 * The number with the given count of decimals, e.g. 12.5.format(2) gives "12.50".
 */
fun Double.format(digits: Int): String = String.format("%.${digits}f", this)

/**
 * A text sent as a JSON object of locales ({"en": "…", "de": "…"}) gives the value for language,
 * or the first locale's value when that language is missing; any other text is returned as it is.
 */
fun String.fromJson(language: String): String {
    val json = try {
        JSONObject(this)
    } catch (e: JSONException) {
        return this
    }
    if (json.has(language)) return json.optString(language)
    val first = json.keys().takeIf { it.hasNext() }?.next() ?: return this
    return json.optString(first)
}
