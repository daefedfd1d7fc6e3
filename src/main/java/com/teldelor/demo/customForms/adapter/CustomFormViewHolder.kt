/*
 * Base for form row holders. Subclasses supply the title view, title text, primary color, binding
 * and error display, while this class draws the required marker and applies diff payloads.
 * handleRequired stores isRequired, and updateColors later reads it, so recoloring follows the
 * last handleRequired call.
 */
package com.teldelor.demo.customForms.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldelor.demo.R
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.tools.extension.setTextWithRedAsterisk

abstract class CustomFormViewHolder(view: View): RecyclerView.ViewHolder(view) {
    abstract val markedTitle: TextView?
    abstract val textTitle: String?
    abstract val textPrimaryColor: Int
    var isRequired: Boolean = false
    /**
     * Each holder resolves these once, on first use.
     */
    protected val greyDarkColor: Int by lazy { ContextCompat.getColor(itemView.context, R.color.border_grey_dark) }
    protected val errorText: String by lazy { itemView.context.getString(R.string.required_field) }

    abstract fun bind(container: CustomFormItemContainer)

    /**
     * Only the presence of updateColor matters; its value is never read here. updateValue is
     * ignored unless a subclass overrides this.
     */
    open fun handlePayload(payload: CustomFormAdapter.Payload) {
        payload.updateColor?.let { updateColors() }
        payload.hasValidationError?.let { updateValidationError(it) }
    }
    abstract fun updateValidationError(hasError: Boolean)

    protected fun handleRequired(isRequired: Boolean) {
        this.isRequired = isRequired
        if (isRequired) {
            markedTitle?.setTextWithRedAsterisk(textTitle, textPrimaryColor)
        } else {
            // A non-required title is set as HTML and its color is left as it is.
            markedTitle?.setHtml(textTitle)
        }
    }

    /**
     * For a required field, the whole marked title is redrawn; otherwise only the text color
     * changes.
     */
    open fun updateColors() {
        if (isRequired) {
            markedTitle?.setTextWithRedAsterisk(textTitle, textPrimaryColor)
        } else {
            markedTitle?.setTextColor(textPrimaryColor)
        }
    }
}
