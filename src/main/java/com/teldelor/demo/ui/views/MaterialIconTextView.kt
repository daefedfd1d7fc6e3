package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet

/**
 * An icon text view in the material icon font.
 */
class MaterialIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : IconTextView(context, attrs, defStyleAttr)
