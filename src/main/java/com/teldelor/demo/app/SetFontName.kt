/*
 * Turns a font family name into a Typeface on the IO dispatcher, caches each result by its
 * normalized name, and passes the Typeface to the callback.
 */
package com.teldelor.demo.app

import android.graphics.Typeface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppDelegate.setFontName(fontFamily: String?, callback: (typeface: Typeface?) -> Unit) {
    // For example, "Open Sans-Bold" becomes "open_sans_bold" and is looked up as
    // fonts/open_sans_bold.ttf.
    val fontName = fontFamily?.lowercase()?.replace(" ", "_")?.replace("-", "_")

    val typeface = withContext(Dispatchers.IO) {
        fontName?.let {
            typefaceCache[fontName] ?: try {
                Typeface.createFromAsset(EPApplication.epApp.resources.assets, "fonts/$fontName.ttf")
            } catch (e: Exception) {
                // The fallback is cached too, so a missing asset is not retried.
                standardTitleTypeFace
            }.also { typeface ->
                typefaceCache[fontName] = typeface
            }
        }
    }

    callback(typeface)
}
