package com.teldelor.demo.ui.views

import android.content.Context
import android.util.AttributeSet
import com.teldelor.demo.app.AppDelegate
import com.google.android.material.textfield.TextInputEditText

/**
 * A text input field whose text follows the event's text typeface.
 */
class CustomTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) followTypeface(AppDelegate.instance.textTypeFace)
    }
}
