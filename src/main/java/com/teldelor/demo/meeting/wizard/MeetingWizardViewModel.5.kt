package com.teldelor.demo.meeting.wizard

import androidx.lifecycle.MutableLiveData
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.meeting.wizard.container.MeetingContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.MeetingRequestTitleContainer
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class MeetingWizardViewModel : ObservableViewModel() {

    companion object

    var userAccountId: Long? = null
    /**
     * These lateinit flows must be assigned before prepareAccounts runs, or writing to them
     * throws.
     */
    private lateinit var _guestPersonsListVisible: MutableStateFlow<Boolean>
    private var availableGuestPersons: List<Account>? = null
    var guestAccount: Account? = null
    private lateinit var _hostPersonsListVisible: MutableStateFlow<Boolean>
    private var availableHostPersons: List<Account>? = null
    var hostAccount: Account? = null
    private var meetingSource: MeetingContainer? = null
    private val meetingParam: MeetingDbModel? = null
    private lateinit var showAccountSharedFlow: MutableLiveData<MeetingRequestTitleContainer>
    private lateinit var _meetingParameter: MutableStateFlow<MeetingParameter>
    private suspend fun prepareAccounts(meeting: MeetingContainer) {
        meetingSource = meeting
        prepareMeeting(meeting)

        // Host Selection Screen
        val userPermissions = AppDelegate.instance.config?.userPermissions
        // This is a snapshot of the scanned ids taken now, not observed afterwards. It is empty
        // when no scanned list is available.
        val scannedAccountIds = AppDelegate.instance.scannedListManager?.scannedAccountIdListStateFlow?.value
            ?: emptyList()
        hostAccount = meeting.hostPerson
        val currentHost = meeting.hostPerson
        // loadAllHosts may set this flag. While it stays false, a host that is not a person can
        // remain the default selection.
        val forceHost = Ref.BooleanRef()
        // Hosts are loaded only when the host account has an exhibitor. Otherwise the host alone
        // is the list.
        val allHosts = meeting.hostPerson.account.exhibitor?.let { exhibitorId ->
            withContext(Dispatchers.IO) {
                loadAllHosts(exhibitorId, currentHost, userPermissions, scannedAccountIds, forceHost)
            }
        } ?: listOfNotNull(hostAccount)
        availableHostPersons = allHosts
        // The host list is shown only when at least one candidate exists.
        _hostPersonsListVisible.value = allHosts.isNotEmpty()
        // Without a stored selection: the current host if it is neither a person nor forced,
        // else the host person, else the only available host
        val selectedHosts = withContext(Dispatchers.Default) {
            selectedHostsFor(meeting)
        } ?: listOfNotNull(
            hostAccount?.takeIf { !it.isPerson && !forceHost.element }
                ?: currentHost.takeIf { it.isPerson }
                ?: allHosts.singleOrNull())
        setSelectedHostSourceList(selectedHosts)
        updatePersonsHostList(selectedHosts)

        // Guest Selection Screen
        guestAccount = meeting.guestPerson
        val currentGuest = meeting.guestPerson
        val forceGuest = Ref.BooleanRef()
        val allGuests = meeting.guestPerson.account.exhibitor?.let { exhibitorId ->
            withContext(Dispatchers.IO) {
                loadAllGuests(exhibitorId, currentGuest, userPermissions, scannedAccountIds, forceGuest)
            }
        } ?: listOfNotNull(guestAccount)
        availableGuestPersons = allGuests
        _guestPersonsListVisible.value = allGuests.isNotEmpty()
        // The fallback follows the same rule as for hosts, using forceGuest.
        val selectedGuests = withContext(Dispatchers.Default) {
            selectedGuestsFor(meeting)
        } ?: listOfNotNull(
            guestAccount?.takeIf { !it.isPerson && !forceGuest.element }
                ?: currentGuest.takeIf { it.isPerson }
                ?: allGuests.singleOrNull()
        )
        setSelectedGuestSourceList(selectedGuests)
        updatePersonsGuestList(selectedGuests)

        // Meeting Request Title
        val isSupportedHost = ((allHosts + listOf(meeting.hostPerson))
            .find { it.accountId == userAccountId } != null)
        showAccountSharedFlow.value = MeetingRequestTitleContainer(meeting.hostPerson, meeting.guestPerson, meetingParam == null, isSupportedHost)

        // This must run after both selections are set, so hosts() and guests() are read at the
        // end.
        _meetingParameter.value = _meetingParameter.value.copy(
            selectedHostList = hosts(),
            selectedGuestList = guests()
        )
    }
}
