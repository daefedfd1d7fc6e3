package com.teldelor.demo.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.teldelor.demo.app.AppDelegate

/**
 * Shows its text, an icon's glyph string, in an icon font: the material icon font unless a
 * subclass names another.
 */
open class IconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            iconTypeface()?.let { typeface = it }
        }
    }

    protected open fun iconTypeface(): Typeface? = AppDelegate.instance.materialTypeface
}
