/*
 * Unit conversions that use the system display metrics, parity and boolean shortcuts, and ARGB
 * color blending and inversion.
 */
package com.teldelor.libraries.utils.extension

import android.content.res.Resources
import android.graphics.Color

import androidx.core.graphics.ColorUtils

import kotlin.math.roundToInt

val Number.dpToPxFloat: Float get() = toFloat() * Resources.getSystem().displayMetrics.density
val Number.dpToPx: Int get() = dpToPxFloat.roundToInt()
val Number.spToPxFloat: Float get() = toFloat() * Resources.getSystem().displayMetrics.scaledDensity
val Number.spToPx: Int get() = spToPxFloat.roundToInt()
val Number.pxToDp: Int get() = (toFloat() / Resources.getSystem().displayMetrics.density).roundToInt()

val Int.isEven: Boolean get() = this % 2 == 0
/**
 * Comparing with != 0 keeps negatives correct: -3 % 2 is -1, so -3 counts as odd.
 */
val Int.isOdd: Boolean get() = this % 2 != 0

val Int.darken: Int get() = ColorUtils.blendARGB(this, Color.BLACK, 0.2f)

val Int.lighten: Int get() = ColorUtils.blendARGB(this, Color.WHITE, 0.33f)

val Int.complementaryColor: Int get() {
    // Inverts each channel and drops the alpha, since Color.rgb makes the result opaque:
    // 0x803366CC becomes 0xFFCC9933.
    val red = 255 - (this shr 16 and 0xff)
    val green = 255 - (this shr 8 and 0xff)
    val blue = 255 - (this and 0xff)

    return Color.rgb(red, green, blue)
}

/**
 * Only positive values are true; zero and negatives are false.
 */
val Int.bool: Boolean get() = this > 0
val Boolean.int: Int get() = if (this) 1 else 0
