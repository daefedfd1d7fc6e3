/*
 * Swaps only the icon font that IconTextView's init applies.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.teldelor.demo.app.AppDelegate

/**
 * An icon text view in the FontAwesome font.
 */
class FontawesomIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : IconTextView(context, attrs, defStyleAttr) {

    /**
     * Runs from the base class init, before this class is set up; null keeps the theme typeface.
     */
    override fun iconTypeface(): Typeface? = AppDelegate.instance.FontAwesomeTypeface
}
