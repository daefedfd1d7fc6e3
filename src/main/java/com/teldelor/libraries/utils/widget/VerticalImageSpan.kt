/*
 * An ImageSpan that centres its drawable on the middle of the font's ascent–descent range. getSize
 * widens the line metrics so the line fits the drawable, and draw translates the canvas to the
 * same centre.
 */
package com.teldelor.libraries.utils.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class VerticalImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun draw(
        canvas: Canvas, text: CharSequence,
        start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val b = drawable
        canvas.save()
        val fm = paint.fontMetricsInt
        // The baseline plus descent, minus half the font height, gives the font centre; half the
        // drawable height is then subtracted. With y 100, ascent -40, descent 10 and a
        // 20-pixel-high drawable, the top is 100+10-25-10=75, so the drawable is centred at 85.
        val transY =
            y + fm.descent - (fm.descent - fm.ascent) / 2 - (b.bounds.bottom - b.bounds.top) / 2
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint, text: CharSequence,
        start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val bounds = drawable.bounds
        // Centre the metrics on the font middle. With ascent -40, descent 10 and a 60-pixel
        // drawable, centerY is -15, ascent becomes -45 and bottom becomes 15. The span width
        // returned is bounds.right.
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = bounds.bottom - bounds.top
            val centerY = fmPaint.ascent + fontHeight / 2

            fm.ascent = centerY - drHeight / 2
            fm.top = fm.ascent
            fm.bottom = centerY + drHeight / 2
            fm.descent = fm.bottom
        }
        return bounds.right
    }
}
