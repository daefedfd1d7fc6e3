/*
 * Handles the result of a check-in request, where a null error message means success and userId
 * names the account that was checked in. On success it searches the meeting's participants for
 * that id and publishes the account's title as a one-shot event. On failure it records the error
 * to Crashlytics and shows an error whose callback retries checkInRequest with the same code. If
 * the view model has already been released, only the log line is written.
 */
package com.teldelor.demo.meeting.profile

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.User
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.libraries.utils.extension.WeakRef
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.MissingFormatArgumentException
import kotlinx.coroutines.launch

class CheckInRequestCallback(
    private val event: Event?,
    private val user: User?,
    private val viewModel: MeetingProfileViewModel,
    private val code: String,
    private val weakSelfDelegate: WeakRef<MeetingProfileViewModel>) : (Long?, String?) -> Unit {

    override fun invoke(userId: Long?, errorMessage: String?) {
        FirebaseCrashlytics.getInstance().log("#checkinRequest: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}, '${user?.token?.let { "***" }}'; meeting: ${viewModel.favoriteObject.value.id}")

        // the view model is only held weakly while the request runs
        val weakSelf by weakSelfDelegate
        weakSelf?.apply {
            progress -= 1
            viewModelScope.launch {
                val m: MeetingDbModel = favoriteObject.value

                when (errorMessage == null) {
                    true -> {
                        // Example: hosts [A], guests [B], host null and guest C give [A, B, C],
                        // because listOfNotNull drops the missing host.
                        val s = m.hosts + m.guests + listOfNotNull(m.host, m.guest)
                        // The first matching account wins. With no match, such as userId 42, the
                        // text 42 is published instead, and a null userId that matches nothing
                        // gives null.
                        val accountTo = s.firstOrNull { it.id == userId }?.title ?: "$userId"

                        _lastSuccessAccount.value = SingleEventInfo(accountTo)
                    }
                    false -> {
                        FirebaseCrashlytics.getInstance()
                            .recordException(MissingFormatArgumentException("#checkinRequest: $errorMessage"))

                        // Pressing OK repeats the check-in.
                        setErrorAction(MeetingProfileViewModel.ErrorAction(
                            errorMessage,
                            callback = { checkInRequest(code) }))
                    }
                }
            }
        }
    }
}
