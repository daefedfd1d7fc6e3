/*
 * Shows a radio-button dialog for choosing a meeting type, then opens the meeting wizard for the
 * account held in its arguments. create builds the arguments bundle, onCreate closes the dialog
 * when it has no account to use, and onResult turns the chosen index into a MeetingType and starts
 * the wizard.
 */
package com.teldelor.demo.meeting.dialog

import com.teldelor.demo.meeting.wizard.MeetingWizardActivity.Companion.startMeetingWizard
import android.os.Bundle
import com.teldelor.demo.R
import com.teldelor.demo.dialogs.RadioButtonsDialogFragment
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.wizard.MeetingWizardActivity
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.libraries.utils.extension.bundleOf
import com.teldelor.libraries.utils.extension.bundleTo

class MeetingTypeSelectDialog : RadioButtonsDialogFragment() {

    /**
     * Each lazy value reads the arguments on first access and is null when the key or the
     * arguments are missing.
     */
    private val accountEntity by lazy { arguments?.getParcelable<AccountEntity>(ARG_ACCOUNT_ENTITY) }
    private val account by lazy { arguments?.getParcelable<Account>(ARG_ACCOUNT) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With neither account form present, no wizard can be started, so the dialog closes
        // straight away.
        if (accountEntity == null && account == null) {
            dismiss()
        }
    }

    override fun onResult(index: Int?) {
        index?.let {
            // Indices follow the label order in create: 0 is Regular and 1 is Table. Any other
            // index gives null, and no wizard starts.
            val type = when (it) {
                0 -> MeetingType.Regular
                1 -> MeetingType.Table
                else -> null
            }

            type?.let {
                val accountEntity = this.accountEntity
                // When both arguments are set, the entity form is used and the plain account is
                // ignored.
                if (accountEntity != null) {
                    activity?.let {
                        it.startMeetingWizard(
                            accountEntity,
                            type
                        )
                    }
                } else {
                    val account = this.account
                    if (account != null) {
                        activity?.let {
                            it.startMeetingWizard(
                                account,
                                type
                            )
                        }
                    }
                }
            }
        }
        // Reached on every result, including a null index or no selection, so the dialog always
        // closes.
        dismiss()
    }

    companion object {

        private const val ARG_ACCOUNT = "account"
        private const val ARG_ACCOUNT_ENTITY = "account.entity"

        fun create(account: Account): MeetingTypeSelectDialog {
            val fragment = MeetingTypeSelectDialog().apply {
                // The two button labels are listed in the same order as the indices mapped in
                // onResult.
                arguments = bundleOf(
                    ARG_ACCOUNT bundleTo account,
                    "title" bundleTo R.string.title_dialog_select_meeting_type,
                    "subtitle" bundleTo R.string.subtitle_dialog_select_meeting_type,
                    "buttons.title.list" bundleTo intArrayOf(
                        R.string.regular_radio_select,
                        R.string.table_radio_select
                    )
                )
            }
            return fragment
        }
    }
}
