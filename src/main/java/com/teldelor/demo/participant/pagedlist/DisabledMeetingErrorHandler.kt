/*
 * Callback that reports a meeting which cannot be opened, showing the disabled-meeting error on
 * the fragment.
 */
package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.R
import com.teldelor.demo.tools.db.entity.helpers.AccountPagedModel
import com.teldelor.demo.tools.utils.DetailAction

private class DisabledMeetingErrorHandler(
    private val fragment: PersonPagedListFragment,
    private val action: DetailAction<AccountPagedModel>
) : () -> Unit {
    override fun invoke() {
        showDisabledMeetingError()
    }

    /**
     * The account title of the action's item fills the format argument of the error string
     * resource.
     */
    private fun showDisabledMeetingError() = fragment.showError(R.string.error_open_meeting_disable, action.item.account.title)
}
