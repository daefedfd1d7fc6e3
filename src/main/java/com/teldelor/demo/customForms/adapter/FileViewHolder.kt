/*
 * Shows a file-upload form field and switches its visible widgets according to the model's
 * FileUploadState. bind stores the form, sets the title, required marker and hint, then calls
 * handlePayload with a non-null updateValue so the state-driven layout is applied on first display
 * as well as on later partial updates. Clicks on the icon and the upload button are forwarded as
 * the adapter position to onIconClick and onSelectFile; the holder itself only reads the upload
 * state. Colors come from ColorManager each time updateColors runs.
 */
package com.teldelor.demo.customForms.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.teldelor.demo.R
import com.teldelor.demo.customForms.FileUploadState
import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import com.teldelor.demo.databinding.CustomFormFieldFileBinding
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.demo.ui.views.DefiniteTextView
import com.teldelor.libraries.utils.helpers.ColorStatesHelper

class FileViewHolder(private val binding: CustomFormFieldFileBinding,
                     private val onSelectFile: (Int) -> Unit,
                     private val onIconClick: (Int) -> Unit)
    : CustomFormViewHolder(binding.root) {

    companion object {
        const val OPEN_DOCUMENT_REQUEST_CODE = 2
    }

    override var textTitle: String? = null

    /**
     * Kept as a field so the click lambdas and later handlePayload calls see the item from the
     * latest bind.
     */
    private var form: CustomForm.File? = null
    private var lastState: FileUploadState? = null

    /**
     * Drawables and colors are resolved from the item view's context on first use and then reused
     * for the life of this holder.
     */
    private val cancelIcon: Drawable? by lazy { ContextCompat.getDrawable(itemView.context, R.drawable.ic_close_circle) }
    private val deleteIcon: Drawable? by lazy { ContextCompat.getDrawable(itemView.context, R.drawable.ic_delete) }

    private val darkGreyColor: Int by lazy { ContextCompat.getColor(itemView.context, R.color.icon_dark_grey) }
    private val errorColor: Int by lazy { ContextCompat.getColor(itemView.context, R.color.error) }

    override val markedTitle: DefiniteTextView = binding.titleText

    override fun bind(item: CustomFormItemContainer) {
        form = item.item as? CustomForm.File
        lastState = form?.uploadState
        textTitle = form?.label

        handleRequired(form?.required ?: false)

        binding.hintText.setHtml(form?.hint)

        // Only the non-nullness of updateValue is checked below, so the 0 here simply forces the
        // state branch to run.
        handlePayload(CustomFormAdapter.Payload(item.colorTime, form?.hasValidateError, 0))

        binding.iconContainer.setOnSingleClickListener {
            // A click does nothing when the bound item was not a File form.
            form?.let {
                val position = absoluteAdapterPosition
                // NO_POSITION occurs while the row is being removed or not yet laid out; the click
                // is dropped then.
                if (position != RecyclerView.NO_POSITION) onIconClick(position)
            }
        }
        binding.uploadButton.setOnSingleClickListener {
            form?.let {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) onSelectFile(position)
            }
        }

        updateColors()
        updateValidationError(form?.hasValidateError ?: false)
    }

    override val textPrimaryColor: Int
        get() = ColorManager.textPrimary

    override fun handlePayload(payload: CustomFormAdapter.Payload) {
        super.handlePayload(payload)

        // Payloads with a null updateValue skip the state section, leaving only the base class
        // handling; a missing form or state also returns without touching any view.
        if (payload.updateValue != null) {
            val currentState = form?.uploadState ?: return
            // Hidden up front; of all the states, only None makes the button visible again.
            binding.uploadButton.visibility = View.GONE

            when (currentState) {
                is FileUploadState.Start -> {
                    binding.uploadInfoContainer.visibility = View.VISIBLE
                    binding.uploadButton.visibility = View.GONE
                    binding.fileName.text = currentState.name
                    binding.iconContainer.setIcon(cancelIcon)

                    // Start resets the bar to 0 but leaves its indicator color and visibility as
                    // an earlier state set them.
                    binding.uploadProgress.progress = 0
                }
                FileUploadState.None -> {
                    binding.uploadInfoContainer.visibility = View.GONE
                    binding.uploadButton.visibility = View.VISIBLE
                    binding.iconContainer.setIcon(deleteIcon)

                    // Restores the grey indicator that an Error state turns red, and clears any
                    // failure notice.
                    binding.uploadProgress.setIndicatorColor(darkGreyColor)
                    binding.errorNotice.visibility = View.GONE
                    binding.errorNotice.text = null
                }
                is FileUploadState.Progress -> {
                    binding.uploadInfoContainer.visibility = View.VISIBLE
                    binding.uploadProgress.progress = currentState.progress
                    binding.uploadProgress.visibility = View.VISIBLE
                    binding.iconContainer.setIcon(cancelIcon)
                }
                is FileUploadState.Error -> {
                    // Error changes only the indicator color, notice and icon; container and bar
                    // visibility stay as an earlier state left them, so Progress followed by Error
                    // keeps a red bar showing.
                    binding.uploadProgress.setIndicatorColor(errorColor)

                    binding.errorNotice.visibility = View.VISIBLE
                    binding.errorNotice.text = currentState.message
                    binding.iconContainer.setIcon(deleteIcon)
                }
                is FileUploadState.Success -> {
                    binding.uploadInfoContainer.visibility = View.VISIBLE
                    binding.uploadButton.visibility = View.GONE
                    // Success hides the bar; Start does not show it again, only Progress does.
                    binding.uploadProgress.visibility = View.GONE
                    binding.fileName.text = currentState.name
                    binding.iconContainer.setIcon(deleteIcon)
                }
            }
        }
    }

    override fun updateColors() {
        super.updateColors()

        val secondaryTextColor = ColorManager.textSecondary

        binding.hintText.setTextColor(secondaryTextColor)

        val onBackground = textPrimaryColor

        // Alpha 25 out of 255, roughly ten percent opacity, used as the pressed color in the state
        // list below.
        val rippleColor = ColorUtils.setAlphaComponent(onBackground, 25)
        val colorStateList = ColorStatesHelper.Pressed(onBackground, onBackground, rippleColor, onBackground).colorStateList

        binding.uploadButton.apply {
            setTextColor(colorStateList)
            iconTint = colorStateList
        }

        binding.fileName.setTextColor(onBackground)
        binding.fileSize.setTextColor(secondaryTextColor)
    }

    /**
     * Validation errors go to errorMessage, separate from errorNotice, which carries upload
     * failure messages.
     */
    override fun updateValidationError(hasError: Boolean) {
        binding.errorMessage.text = if (hasError) errorText else null
        binding.divider.visibility = if (hasError) View.VISIBLE else View.GONE
    }
}
