/*
 * Handles the result of a confirm-meeting request for the meeting profile view model, where a null
 * error message means success. It first logs the event, account and meeting ids to Crashlytics.
 * Then, only while the view model is still reachable, it launches a coroutine on viewModelScope
 * that lowers the progress counter and branches on the result. Success publishes a
 * MeetingConfirmed action and schedules a rating notification. Failure logs the error under the
 * view model's tag and shows an error whose callback calls confirmMeeting again.
 */
package com.teldelor.demo.meeting.profile

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.notification.schedule.MeetingRatingNotificationWorker
import com.teldelor.demo.tools.extension.extendedLog
import com.teldelor.libraries.utils.extension.WeakRef
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.MissingFormatArgumentException
import kotlinx.coroutines.launch

class ConfirmMeetingCallback(
    private val event: Event?,
    private val user: User?,
    private val viewModel: MeetingProfileViewModel,
    private val weakSelfDelegate: WeakRef<MeetingProfileViewModel>) : (String?) -> Unit {

    override fun invoke(errorMessage: String?) {
        FirebaseCrashlytics.getInstance().log("#confirmMeeting()#result: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}, '${user?.token?.let { "***" }}'; meeting: ${viewModel.favoriteObject.value.meeting.id}")

        // the view model is only held weakly while the request runs
        val weakSelf by weakSelfDelegate
        weakSelf?.apply {
            viewModelScope.launch {
                // Unlike a decrement placed before launch, this one runs inside the coroutine, so
                // it lands with the action or error it belongs to.
                progress -= 1
                when (errorMessage == null) {
                    true -> {
                        _action.value = SingleEventInfo(MeetingProfileViewModel.Action.MeetingConfirmed)
                        // The notification is keyed to the current app user and the meeting id. It
                        // is timed from the meeting's end converted to a local date-time.
                        MeetingRatingNotificationWorker.scheduleNotification(
                                AppDelegate.instance.userId,
                                favoriteObject.value.id,
                                favoriteObject.value.end.toLocalDateTime())
                    }
                    false -> {
                        MissingFormatArgumentException("#confirmMeeting: $errorMessage").extendedLog(MeetingProfileViewModel.TAG)
                        setErrorAction(MeetingProfileViewModel.ErrorAction(
                                errorMessage,
                                callback = { confirmMeeting() }
                        ))
                    }
                }
            }
        }
    }
}
