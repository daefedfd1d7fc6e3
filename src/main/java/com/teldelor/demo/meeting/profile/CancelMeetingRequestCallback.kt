/*
 * Handles the result of a cancel-meeting request for the meeting profile view model. It logs the
 * event, account and meeting ids to Crashlytics. Then, only while the view model is still
 * reachable, it lowers the progress counter and publishes either a MeetingCancelled action or a
 * retryable error. A null error message means success.
 */
package com.teldelor.demo.meeting.profile

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.libraries.utils.extension.WeakRef
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.MissingFormatArgumentException
import kotlinx.coroutines.launch

class CancelMeetingRequestCallback(
    private val event: Event?,
    private val user: User?,
    private val viewModel: MeetingProfileViewModel,
    private val weakSelfDelegate: WeakRef<MeetingProfileViewModel>,
    private val reason: String) : (String?) -> Unit {

    override fun invoke(errorMessage: String?) {
        // The token value is never written to the log: a present token shows as *** and an absent
        // one as null.
        FirebaseCrashlytics.getInstance().log("#cancelMeetingRequest#result: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}, '${user?.token?.let { "***" }}'; meeting: ${viewModel.favoriteObject.value.meeting.id}")

        // the view model is only held weakly while the request runs
        val weakSelf by weakSelfDelegate
        weakSelf?.apply {
            // Progress drops before launch here, on the thread that delivered the result, so each
            // finished request lowers it once.
            progress -= 1
            viewModelScope.launch {
                when (errorMessage == null) {
                    true -> _action.value = SingleEventInfo(MeetingProfileViewModel.Action.MeetingCancelled)
                    false -> {
                        MissingFormatArgumentException("#cancelMeetingRequest: $errorMessage").extendedLog(MeetingProfileViewModel.TAG)
                        // The retry callback reuses the stored reason, so pressing it repeats
                        // exactly the same cancel request.
                        setErrorAction(MeetingProfileViewModel.ErrorAction(
                                errorMessage,
                                callback = { cancelMeetingRequest(reason) }))
                    }
                }
            }
        }
    }
}
