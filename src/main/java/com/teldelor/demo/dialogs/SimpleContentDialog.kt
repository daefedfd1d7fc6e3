/*
 * Shows a cancellable dialog with an HTML message passed in through its arguments bundle.
 * newInstance stores the message, onCreate reads it back, and onViewCreated renders it. Tapping
 * anywhere on the root view only dismisses the dialog. The confirm button first notifies a
 * DialogConfirmListener and then dismisses.
 */
package com.teldelor.demo.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.teldelor.demo.R
import com.teldelor.demo.databinding.DialogContentLayoutBinding
import com.teldelor.demo.dialogs.interfaces.DialogConfirmListener
import com.teldelor.demo.fragments.FixedDialogFragment
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.tools.extension.setHtml
import com.teldelor.demo.ui.setOnSingleClickListener

class SimpleContentDialog : FixedDialogFragment(R.layout.dialog_content_layout) {
    private lateinit var binding: DialogContentLayoutBinding

    private var message: String? = null

    companion object {
        private const val ARGUMENT_MESSAGE = "SimpleContentDialog.status"

        fun newInstance(message: String?) = SimpleContentDialog().apply {
            arguments = bundleOf(ARGUMENT_MESSAGE to message)
        }

        private const val TAG = "SimpleContentDialog"
    }

    /**
     * Checks the parent fragment first and then the hosting activity. If neither implements
     * DialogConfirmListener, a confirm tap only dismisses the dialog.
     */
    private fun getListener(): DialogConfirmListener? =
        parentFragment as? DialogConfirmListener ?: activity as? DialogConfirmListener


    private fun sendResult(status: String? = null, somethingChanged: Boolean = true) {
        getListener()?.onConfirm()
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the message from arguments in onCreate, rather than taking a constructor value,
        // lets it survive fragment recreation, because the arguments bundle is restored. A missing
        // key leaves message null.
        message = arguments?.getString(ARGUMENT_MESSAGE, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog?.setCancelable(true)
        super.onViewCreated(view, savedInstanceState)
        binding = DialogContentLayoutBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner

        isCancelable = true

        view.setOnSingleClickListener {
            dismiss()
        }
        binding.message.setHtml(message)
        binding.confirmButton.setTextColor(ColorManager.textPrimary)
        binding.confirmButton.setOnSingleClickListener {
            sendResult()
        }
    }
}
