package com.teldelor.demo.ui.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * Dims the screen behind an open popup menu. It stays hidden until show and takes the touches
 * that reach it while shown.
 */
class MenuOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val FADE_DURATION = 150L
        private val OVERLAY_COLOR = Color.argb(0x66, 0, 0, 0)
    }

    init {
        if (background == null) setBackgroundColor(OVERLAY_COLOR)
        isClickable = true
        alpha = 0f
        visibility = GONE
    }

    fun show() {
        animate().cancel()
        visibility = VISIBLE
        animate().alpha(1f).setDuration(FADE_DURATION).start()
    }

    fun hide() {
        animate().cancel()
        animate().alpha(0f).setDuration(FADE_DURATION).withEndAction { visibility = GONE }.start()
    }
}
