// Stand-in for TextDrawable (com.amulyakhare:textdrawable), which no registry serves: a round
// drawable of one colour with a text drawn in its middle, built the way UniversalExternalImage
// builds its initials placeholder.
package com.amulyakhare.textdrawable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape

class TextDrawable private constructor(builder: Builder, text: String, color: Int) : ShapeDrawable(OvalShape()) {

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = builder.textColor
        typeface = builder.font
        isFakeBoldText = builder.bold
        textAlign = Paint.Align.CENTER
    }
    private val fontSize = builder.fontSize
    private val shownText = if (builder.toUpperCase) text.uppercase() else text

    init {
        paint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val r = bounds
        // A size below zero means: half the smaller side of the bounds.
        textPaint.textSize = (if (fontSize < 0) minOf(r.width(), r.height()) / 2 else fontSize).toFloat()
        val y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(shownText, r.exactCenterX(), y, textPaint)
    }

    class Builder internal constructor() {
        internal var textColor = android.graphics.Color.WHITE
        internal var font: Typeface = Typeface.DEFAULT
        internal var fontSize = -1
        internal var bold = false
        internal var toUpperCase = false

        fun beginConfig() = this
        fun endConfig() = this
        fun textColor(color: Int) = apply { textColor = color }
        fun useFont(font: Typeface) = apply { this.font = font }
        fun fontSize(size: Int) = apply { fontSize = size }
        fun bold() = apply { bold = true }
        fun toUpperCase() = apply { toUpperCase = true }
        fun buildRound(text: String, color: Int) = TextDrawable(this, text, color)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
