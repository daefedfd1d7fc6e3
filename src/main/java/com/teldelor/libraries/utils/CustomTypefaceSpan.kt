/*
 * Applies one fixed Typeface to spanned text, using the same helper for drawing and measuring so
 * widths match what is drawn. Style bits the paint already had but the new typeface lacks are
 * simulated.
 */
package com.teldelor.libraries.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan constructor(family: String? = "", private val newType: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, newType: Typeface) {
            val old = paint.typeface?.style ?: 0
            // Old style bold-italic (3) with a bold newType (1) leaves fake = 2, so only italic is
            // simulated with a skew.
            var fake = old and newType.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = newType
        }
    }
}
