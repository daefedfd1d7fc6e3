package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate

/**
 * A text view in the event's typefaces. contentType picks the source as in DefiniteButton: 0
 * follows the title flow, 1 the text flow, 2 and 3 set the standard faces once, and any other
 * value keeps the theme typeface.
 */
class DefiniteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var contentType: Int = 0

    init {
        // Skipped in the layout editor preview, so AppDelegate is only reached at runtime.
        if (!isInEditMode) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.DefiniteTextView)
            contentType = a.getInteger(R.styleable.DefiniteTextView_contentType,
                resources.getInteger(R.integer.definite_text_view_default_contentType))
            a.recycle()

            when (contentType) {
                0 -> followTypeface(AppDelegate.instance.titleTypeFace)
                1 -> followTypeface(AppDelegate.instance.textTypeFace)
                2 -> typeface = AppDelegate.instance.standardTitleTypeFace
                3 -> typeface = AppDelegate.instance.standardTextTypeFace
            }
        }
    }
}
