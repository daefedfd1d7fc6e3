package com.teldelor.demo.meeting.wizard

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.meeting.wizard.container.MeetingContainer
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.request.networking.ApiMeetingRepository
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeetingWizardViewModel : ObservableViewModel() {
    private var meetingDay: LocalDate? = null
    private var meetingTime: LocalTime? = null
    private var selectedHostSourceList: List<Account>? = null
    private var selectedGuestSourceList: List<Account>? = null
    private val _actionState: MutableStateFlow<MeetingActionContainer>

    /**
     * Duplicate account ids collapse in the HashSet, so the result has no repeats and no fixed
     * order. A null selection gives an empty list.
     */
    private suspend fun hosts(): List<Long> = withContext(Dispatchers.Default) {
        val hostId = HashSet<Long>()
        selectedHostSourceList?.let { list -> hostId.addAll(list.map { it.accountId }) }
        return@withContext hostId.toList()
    }

    /**
     * Same rules as hosts(): ids are de-duplicated, order is not kept, and a null selection gives
     * an empty list.
     */
    private suspend fun guests(): List<Long> = withContext(Dispatchers.Default) {
        val guestIds = HashSet<Long>()
        selectedGuestSourceList?.let { list -> guestIds.addAll(list.map { it.accountId }) }
        guestIds.toList()
    }

    private fun initialize(eventOwnerAcc: Account?) {
        "meetingDay: $meetingDay, meetingTime: $meetingTime, subject: $subject"
        viewModelScope.launch {
            // Every exit path below lowers progress exactly once, so this increment stays
            // balanced.
            progress += 1
            // An existing meeting is handled here and returns early. It ends the wizard unless
            // both host and guest are set.
            if (meetingParam != null) {
                selectedContentsForMeeting(meetingParam!!.id)
                selectedProductsForMeeting(meetingParam!!.id)
                if (meetingParam!!.host != null && meetingParam!!.guest != null) {
                    val preparedContainer = MeetingContainer(meetingParam!!)
                    prepareAccounts(preparedContainer)
                } else {
                    _actionState.value = MeetingActionContainer.Finish
                }
                progress -= 1
                return@launch
            }

            val user = AppDelegate.getInstance().user
            val meeter = user?.account?.let { Account(it) }

            // If the lookup yields null, the passed account is used as it is.
            val eventOwner = withContext(Dispatchers.IO) {
                lookupPerson(eventOwnerAcc, this@MeetingWizardViewModel)
            } ?: eventOwnerAcc

            // Without a signed-in account or an owner there is nothing to pair, so the wizard
            // finishes.
            if (meeter != null && eventOwner != null) {
                val preparedContainer = MeetingContainer(meeter, eventOwner)
                prepareAccounts(preparedContainer)
            } else {
                _actionState.value = MeetingActionContainer.Finish
            }
            progress -= 1
        }
    }

    private fun handleAvailableTables(tables: List<ApiMeetingRepository.TableResponseItem>) {
        viewModelScope.launch {
            handleAvailableTablesJob(tables, this@MeetingWizardViewModel)
        }
    }

    private fun handleAvailableTablesError(message: String) {
        viewModelScope.launch {
            progress -= 1
            _actionState.value = MeetingActionContainer.ErrorMessage(null, message)
        }
    }

    private fun handleSaveResponse(meeting: UserMeetingEntity?, error: String?) {
        viewModelScope.launch {
            progress -= 1
            // An error wins even if a meeting came back. With no error, start may be null.
            _actionState.value =
                if (error != null) {
                    MeetingActionContainer.ErrorMessage(null, error, retrySaveAction(this@MeetingWizardViewModel))
                } else {
                    MeetingActionContainer.FinishCreated(startDate = meeting?.start)
                }
        }
    }
}
