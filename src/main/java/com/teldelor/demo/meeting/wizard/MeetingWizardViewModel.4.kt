package com.teldelor.demo.meeting.wizard

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.BR
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.meeting.wizard.container.ContentSelected
import com.teldelor.demo.meeting.wizard.container.LocationSpinnerContainer
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.models.MeetingStatus
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingMediaEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.frontapi.FileValueDescription
import com.teldelor.libraries.utils.extension.weak
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

class MeetingWizardViewModel : ObservableViewModel() {

    companion object {
        val TAG: String = MeetingWizardViewModel::class.java.simpleName
    }

    var meetingDay: LocalDate? = null
    var meetingTime: LocalTime? = null

    var hostAccount: Account? = null
    var guestAccount: Account? = null


    @Bindable
    fun getLocation() = location
    private var location: LocationSpinnerContainer? = null
        set(value) {
            // Bindings are notified only on a real change.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.location)
            }
        }

    val meetingParam = params.getParcelable<MeetingDbModel>(Parameter.MEETING_PARAM)

    private var uploadPickDocument: FileValueDescription? = null

    private fun getUpdateRepository(): RepositoryUpdate? {

        val user = AppDelegate.instance.user ?: return null

        return DatabaseProvider.updateRepository(user.id)
    }

    private var fileStateTimestamp: Long = -1

    var selectedProducts: List<Long>? = null

    private var selectedTableId: Long? = null

    var selectedContentSource: List<ContentSelected> = emptyList()

    val otherLocation = LocationSpinnerContainer.Other()


    private fun makeRegularMeetingRequest(parameter: MeetingParameter) {

        val user = AppDelegate.instance.user
        val event = AppDelegate.instance.event

        FirebaseCrashlytics.getInstance().log("#makeServerRequest: event: ${event?.id}/${event?.placeId}; user: ${user?.accountId}")

        viewModelScope.launch {


            progress++

            val hosts = parameter.hosts ?: return@launch
            val guests = parameter.guests ?: return@launch

            val zone = AppDelegate.instance.eventZoneId

            // The start time needs both a day and a time, taken in the event's zone; if either is
            // missing, the request is dropped without a server call.
            val time = meetingDay?.let { day ->
                meetingTime?.let { time ->
                    ZonedDateTime.of(day, time, zone)
                }
            } ?: return@launch

            val locationParam = parameter.location?.getRequestLocationParameter() ?: ""

            // Only the shared otherLocation instance is sent as type "other" with its free text;
            // any other location sends its request parameter as the type, which is empty when no
            // location is set, and a null description.
            val (location_type, location_description) = if (parameter.location == otherLocation)
                "other" to otherLocation.text
            else locationParam to null


            // Products, tables and rooms are sent only for online meetings; for other locations
            // these lists are always empty.
            val products = if (parameter.location is LocationSpinnerContainer.Online)
                selectedProducts ?: emptyList()
            else emptyList()

            val tables = if (parameter.location is LocationSpinnerContainer.Online)
                selectedContentSource.mapNotNull { cs -> cs.imageId }
            else emptyList()


            val rooms = if (parameter.location is LocationSpinnerContainer.Online)
                selectedContentSource.mapNotNull { cs -> cs.mediaId }
            else emptyList()

            // Holds at most one id, the picked document's returnId.
            val video = uploadPickDocument?.let { listOf(it.returnId) } ?: emptyList()


            // Editing copies the existing meeting, so its host and guest ids stay unchanged. A new
            // meeting starts with id -1L. The finish time is the start plus the duration, e.g.
            // 10:00 + 30 min = 10:30.
            val entityMeeting = meetingParam?.meeting?.copy(
                title = subject,
                description = description,
                timeStart = time,
                timeFinish = time.plusMinutes(parameter.duration.toLong()),
                locationDescription = locationParam,
                meetingStatus = MeetingStatus.Pending,
                isVirtual = parameter.location is LocationSpinnerContainer.Online,
                tableId = selectedTableId
            ) ?: UserMeetingEntity(
                -1L,
                false,
                "appointment",
                title = subject,
                description = description,
                hostAccountId = hostAccount?.accountId,
                guestAccountId = guestAccount?.accountId,
                locationDescription = locationParam,
                timeStart = time,
                timeFinish = time.plusMinutes(parameter.duration.toLong()),
                meetingStatus = MeetingStatus.Pending,
                isVirtual = parameter.location is LocationSpinnerContainer.Online,
                tableId = selectedTableId
            )

            // Null when no document was picked; the media timestamp is fileStateTimestamp, which
            // starts at -1.
            val entityMedia = uploadPickDocument?.let {
                UserMeetingMediaEntity(
                    -1L,
                    mediaId = it.returnId,
                    publicUrl = it.url,
                    name = it.name,
                    format = it.format,
                    size = it.size,
                    timeStamp = fileStateTimestamp
                )
            }


            // This is null when no user is signed in, and then neither call runs.
            val repository = getUpdateRepository()

            // A null meetingParam means this is a new meeting and it is added; otherwise the
            // existing meeting is updated.
            when (meetingParam) {
                null -> repository?.meetingAdd(
                    entityMeeting,
                    location_type,
                    location_description,
                    hosts,
                    guests,
                    products,
                    tables,
                    rooms,
                    video,
                    entityMedia,
                    makeRegularMeetingRequestAction(event, user, weak(this@MeetingWizardViewModel))
                )
                else -> repository?.meetingUpdate(
                    entityMeeting,
                    location_type,
                    location_description,
                    hosts,
                    guests,
                    products,
                    tables,
                    rooms,
                    video,
                    entityMedia,
                    makeRegularMeetingRequestAction(event, user, weak(this@MeetingWizardViewModel))
                )
            }

        }
    }

}
