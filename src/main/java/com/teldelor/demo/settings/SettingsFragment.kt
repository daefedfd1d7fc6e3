/*
 * Builds the settings screen, where three actions start from one view binding. Two actions open
 * confirmation dialogs in the child fragment manager. The force-scan action asks the view model
 * for a scan sync and shows progress until a result arrives. The syncResultStr observer then
 * restores the controls and shows the result in a dialog. onCreateView must inflate the binding
 * before onViewCreated runs the init steps that read it.
 */
package com.teldelor.demo.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.teldelor.demo.databinding.FragmentSettingsBinding
import com.teldelor.demo.feature.core.flags.ReSyncScans
import com.teldelor.demo.fragments.BaseColorableFragment
import com.teldelor.demo.settings.cancelEventRegistration.CancelRegistrationDialog
import com.teldelor.demo.settings.deleteAccount.DeleteAccountDialog
import com.teldelor.demo.settings.syncResultDialog.SyncResultDialog
import com.teldelor.demo.tools.ColorManager
import com.teldelor.demo.ui.setOnSingleClickListener
import com.teldelor.libraries.utils.extension.getAppString

class SettingsFragment : BaseColorableFragment() {
    /**
     * lateinit, so reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingsBinding
    private val viewModel by viewModels<SettingsViewModel>()

    private fun initButtons() {
        with(binding) {
            tvCancelRegistration.setOnSingleClickListener {
                CancelRegistrationDialog().show(childFragmentManager, CANCEL_REGISTRATION_TAG)
            }
            tvDeleteMyAccountGlobally.setOnSingleClickListener {
                DeleteAccountDialog().show(childFragmentManager, DELETE_REGISTRATION_TAG)
            }
            tvForceScan.setOnSingleClickListener {
                progressBar.visibility = View.VISIBLE
                // Disabling the button blocks repeat sync requests until the syncResultStr
                // observer turns it back on.
                tvForceScan.isEnabled = false

                // The label makes this refer to the fragment's view model rather than any
                // viewModel member of the binding receiver.
                this@SettingsFragment.viewModel.startScanSync()
            }
        }
    }

    private fun initColors() {
        with(binding) {
            tvCancelRegistration.setTextColor(ColorManager.textPrimary)
            tvDeleteMyAccountGlobally.setTextColor(ColorManager.textPrimary)
            tvDeleteAccountHint.setTextColor(ColorManager.textSecondary)
            tvForceScan.setTextColor(ColorManager.textPrimary)
            tvForceScansHint.setTextColor(ColorManager.textSecondary)
        }
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner, so no results reach a destroyed view; both components of the
        // value are resolved to text with getAppString.
        viewModel.syncResultStr.observe(viewLifecycleOwner) { (titleStringRes, messageStringRes) ->
            binding.progressBar.visibility = View.GONE
            binding.tvForceScan.isEnabled = true

            showSyncResultDialog(
                requireContext().getAppString(titleStringRes),
                requireContext().getAppString(messageStringRes),
            )
        }
    }

    private fun showSyncResultDialog(title: CharSequence, message: CharSequence) {
        SyncResultDialog.show(title, message, childFragmentManager, SYNC_RESULT_DIALOG_TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent, so the view is not attached to container here.
        binding = FragmentSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initColors()
        initButtons()
        initObservers()

        // The flag is read once per view creation, so a later change shows only after the view is
        // recreated.
        binding.cvForceScansBlock.visibility = if (ReSyncScans.isEnabled) View.VISIBLE else View.GONE
    }

    companion object {
        private val TAG = SettingsFragment::class.java.simpleName

        /**
         * Tags that name the dialogs inside childFragmentManager.
         */
        private const val CANCEL_REGISTRATION_TAG = "CancelRegistrationDialog"
        private const val DELETE_REGISTRATION_TAG = "DeleteAccountDialog"
        private const val SYNC_RESULT_DIALOG_TAG = "SyncResultDialog"
    }
}
