/*
 * Shows an alert with a title, an HTML message and one or two buttons, all styled from a
 * parcelable Config carried in the arguments bundle. create stores the Config, the lazy config
 * property reads it back, and onViewCreated applies it to the bound views. Button taps and root
 * taps go through onResult. onResult posts a Boolean under REQUEST_KEY with setFragmentResult and
 * then dismisses, so the caller listens for that key rather than holding the dialog. Subclasses
 * can override onResult to handle the answer differently.
 */
package com.teldelor.demo.dialogs

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.teldelor.demo.R
import com.teldelor.demo.databinding.DialogAlertLayoutBinding
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo
import com.teldelor.libraries.utils.helpers.ColorStatesHelper
import kotlinx.parcelize.Parcelize

open class TitleMessageDialogFragment : FixedDialogFragment(R.layout.dialog_alert_layout) {

    private lateinit var binding: DialogAlertLayoutBinding

    /**
     * If there are no arguments or no config entry, this falls back to a default Config titled
     * R.string.information, so the dialog still renders. Being lazy, it is first read in
     * onViewCreated.
     */
    private val config: Config by lazy {
        arguments?.getParcelable(ARG_CONFIG)
            ?: Config(title = R.string.information)
    }

    @Parcelize
    data class Config(
        @StringRes val title: Int,
        val message: String? = null,
        @ColorInt val colorTitle: Int = Color.BLACK,
        @ColorInt val colorMessage: Int = Color.BLACK,
        @ColorInt val colorPositiveButton: Int = Color.BLACK,
        @ColorInt val colorNegativeButton: Int = Color.BLACK,
        val showNegativeButton: Boolean = false
    ) : Parcelable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    protected open fun onResult(result: Boolean) {
        setFragmentResult(
            REQUEST_KEY,
            bundleOf(REQUEST_RESULT_KEY bundleTo result)
        )
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogAlertLayoutBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        // A tap on the root area outside the buttons counts as a negative answer, the same as the
        // negative button.
        binding.root.setOnSingleClickListener { onResult(false) }

        val context = binding.root.context
        binding.title.setText(config.title)
        binding.message.setHtml(config.message)
        binding.confirmButton.setOnSingleClickListener { onResult(true) }
        binding.negativeButton.setOnSingleClickListener { onResult(false) }

        binding.title.setTextColor(config.colorTitle)
        binding.message.setTextColor(config.colorMessage)

        // Builds a color state list from the configured color at alpha 136 of 255 (about 53%) and
        // at full strength. ColorStatesHelper.Simple decides which state uses which color.
        binding.confirmButton.setTextColor(
            ColorStatesHelper.Simple(
                ColorUtils.setAlphaComponent(config.colorPositiveButton, 136),
                config.colorPositiveButton
            ).colorStateList
        )

        binding.negativeButton.setTextColor(
            ColorStatesHelper.Simple(
                ColorUtils.setAlphaComponent(config.colorNegativeButton, 136),
                config.colorNegativeButton
            ).colorStateList
        )

        // The negative button is hidden unless showNegativeButton is set, since it defaults to
        // false. A root tap still reports false either way.
        binding.negativeButton.isVisible = config.showNegativeButton
    }

    companion object {
        private val TAG = TitleMessageDialogFragment::class.java.simpleName
        /**
         * Built from the simple class name, giving "TitleMessageDialogFragment.request.key". A
         * result listener must register this exact key to receive the Boolean stored under
         * REQUEST_RESULT_KEY.
         */
        val REQUEST_KEY = "$TAG.request.key"
        const val REQUEST_RESULT_KEY = "request.result.key"
        private const val ARG_CONFIG: String = "config"

        fun create(config: Config): TitleMessageDialogFragment {
            return TitleMessageDialogFragment().apply {
                arguments = bundleOf(ARG_CONFIG bundleTo config)
            }
        }
    }
}
