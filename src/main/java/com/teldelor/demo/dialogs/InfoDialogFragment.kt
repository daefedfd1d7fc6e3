/*
 * Shows a dismissible info or error dialog and reports button taps to a host. newInstance packs
 * the texts, an error flag and a Style into the fragment arguments. onCreate unpacks them into
 * fields, and onViewCreated binds the layout, picks the error or ordinary look and wires the
 * buttons. The host is whichever of the parent fragment or the activity implements
 * DismissListener, and it is looked up at click time.
 */
package com.teldelor.demo.dialogs

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.teldelor.demo.R
import com.teldelor.demo.databinding.DialogErrorLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener

class InfoDialogFragment : FixedDialogFragment(R.layout.dialog_error_layout) {

    companion object {
        private const val TAG = "ErrorInfoDialogFragment"

        private const val ARGUMENT_TITLE = "$TAG.title"
        private const val ARGUMENT_STATUS = "$TAG.status"
        private const val ARGUMENT_REASON = "$TAG.reason"
        private const val ARGUMENT_POSITIVE = "$TAG.positive"
        private const val ARGUMENT_NEGATIVE = "$TAG.negative"
        private const val ARGUMENT_ERROR = "$TAG.error"
        private const val ARGUMENT_STYLE = "$TAG.style"

        /**
         * Only status and reason have no defaults, but both may be null. Every key goes into the
         * bundle even when its value is null, and Style is stored as a Parcelable.
         */
        fun newInstance(
            title: String? = null,
            status: String?,
            reason: String?,
            positive: String? = null,
            negative: String? = null,
            isError: Boolean = false,
            style: Style = Style.Ordinary
        ) : InfoDialogFragment {
            return InfoDialogFragment().apply {
                arguments = bundleOf(
                    ARGUMENT_STATUS to status,
                    ARGUMENT_REASON to reason,
                    ARGUMENT_POSITIVE to positive,
                    ARGUMENT_NEGATIVE to negative,
                    ARGUMENT_ERROR to isError,
                    ARGUMENT_TITLE to title,
                    ARGUMENT_STYLE to style
                )
            }
        }
    }

    /**
     * Implemented by the parent fragment or, failing that, the activity. Each button calls its
     * method before the dialog dismisses itself.
     */
    interface DismissListener {
        fun onPositiveButton(dialog: InfoDialogFragment)
        fun onNegativeButton(dialog: InfoDialogFragment)
    }

    /**
     * Parcelled by constant name and restored with valueOf, so renaming a constant makes
     * previously parcelled values throw when they are read back.
     */
    enum class Style(@ColorRes val colorRes: Int, @StringRes val titleRes: Int): Parcelable {
        Error(R.color.error_overlay, R.string.error),
        Success(R.color.success_overlay, R.string.success),
        NoConnection(R.color.no_connection_overlay, R.string.no_internet_connection),
        Ordinary(R.color.black_overlay, R.string.info);

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Style> {
            override fun createFromParcel(parcel: Parcel): Style {
                return Style.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Style?> {
                return arrayOfNulls(size)
            }
        }
    }

    private lateinit var binding: DialogErrorLayoutBinding
    private var styleType: Style = Style.Ordinary
    private var isErrorInfo = false
    private var titleText: String? = null
    private var status: String? = null
    private var reason: String? = null
    /**
     * Set only in onCreate when arguments exist. Instances built through newInstance always have
     * arguments; otherwise onViewCreated throws when it reads this field.
     */
    private lateinit var positiveTitle: String
    private var negativeTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { args ->
            titleText = args.getString(ARGUMENT_TITLE, null)
            status = args.getString(ARGUMENT_STATUS, null)
            reason = args.getString(ARGUMENT_REASON, null)
            // getString returns the default when the key is missing or holds null, so
            // newInstance(positive = null) still labels the button with the ok string.
            positiveTitle = args.getString(ARGUMENT_POSITIVE, resources.getString(R.string.ok))
            negativeTitle = args.getString(ARGUMENT_NEGATIVE, null)
            isErrorInfo = args.getBoolean(ARGUMENT_ERROR, false)
            styleType = args.getParcelable(ARGUMENT_STYLE) ?: Style.Ordinary
            // The error flag outranks the passed style: newInstance(status = s, reason = r,
            // isError = true, style = Style.Success) ends up as Style.Error.
            if (isErrorInfo)
                styleType = Style.Error
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Replaces the window's default background with the transparent colour resource, leaving
        // only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.setCancelable(true)
        super.onViewCreated(view, savedInstanceState)
        binding = DialogErrorLayoutBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        isCancelable = true
        // A tap on the root view closes the dialog without notifying any DismissListener.
        view.setOnSingleClickListener {
            dismiss()
        }

        // Only Error shows the icon and gets the fixed title colour; Success, NoConnection and
        // Ordinary all share the else branch. A null title falls back to the error or info string.
        when (styleType) {
            Style.Error -> {
                binding.errorIcon.isVisible = true
                binding.title.setTextColor(Color.parseColor("#ff7059"))
                if (titleText == null) {
                    binding.title.setText(R.string.error)
                } else {
                    binding.title.setHtml(titleText)
                }
            }
            else -> {
                binding.errorIcon.isVisible = false
                binding.title.setTextColor(ColorManager.color4)
                if (titleText == null) {
                    binding.title.setText(R.string.info)
                } else {
                    binding.title.setHtml(titleText)
                }
            }
        }

        // Drops null parts and joins the rest with a colon. Status "Failed" and reason "Timeout"
        // give "Failed: Timeout", a reason alone gives just the reason, and both null give an
        // empty message.
        listOf(status, reason).filterNotNull().joinToString(": ").also { message ->
            binding.message.setHtml(message)
        }
        binding.message.setTextColor(ColorManager.color4)

        binding.confirmButton.setTextColor(ColorManager.color1)
        binding.confirmButton.setHtml(positiveTitle)
        binding.confirmButton.setOnSingleClickListener {
            (parentFragment as? DismissListener ?: activity as? DismissListener).also {
                it?.onPositiveButton(this)
            }
            dismiss()
        }

        // Hidden when no negative title was given, so its click handler can only run when a title
        // exists.
        binding.negativeButton.isVisible = negativeTitle != null
        binding.negativeButton.setTextColor(ColorManager.color1)
        binding.negativeButton.setHtml(negativeTitle)
        binding.negativeButton.setOnSingleClickListener {
            (parentFragment as? DismissListener ?: activity as? DismissListener).also {
                it?.onNegativeButton(this)
            }
            dismiss()
        }
    }
}
