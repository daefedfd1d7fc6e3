/*
 * Uses the Material radio button style by default and passes AppDelegate's text typeface to
 * followTypeface outside the layout editor.
 */
package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import com.teldelor.demo.app.AppDelegate
import com.google.android.material.radiobutton.MaterialRadioButton

/**
 * A radio button whose label follows the event's text typeface.
 */
class CustomRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.radioButtonStyle
) : MaterialRadioButton(context, attrs, defStyleAttr) {

    init {
        // The isInEditMode check keeps the layout editor preview from touching
        // AppDelegate.instance.
        if (!isInEditMode) followTypeface(AppDelegate.instance.textTypeFace)
    }
}
