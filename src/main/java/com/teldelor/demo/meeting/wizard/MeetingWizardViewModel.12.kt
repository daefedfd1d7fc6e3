package com.teldelor.demo.meeting.wizard

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.dialogs.ListDialogItemCheckable
import com.teldelor.demo.meeting.FileUploadState
import com.teldelor.demo.meeting.MeetingType
import com.teldelor.demo.meeting.wizard.container.AvailableTimeHelper
import com.teldelor.demo.meeting.wizard.container.MeetingParameter
import com.teldelor.demo.meeting.wizard.container.MeetingWizardPage
import com.teldelor.demo.meeting.wizard.container.TimeContainerWizard
import com.teldelor.demo.models.config.MeetingConfig
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingDbModel
import com.teldelor.demo.tools.request.frontapi.FileValueDescription
import com.teldelor.demo.tools.request.frontapi.FrontApiManager
import com.teldelor.demo.tools.utils.FileUtils
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType
import java.time.LocalDate
import java.time.LocalTime

class MeetingWizardViewModel constructor(
    meetingParam: MeetingDbModel?,
    meetingType: MeetingType
) : ObservableViewModel() {

    companion object {
        private val TAG = MeetingWizardViewModel::class.java.simpleName
    }

    private var availableHostPersons: List<Account>? = null

    private var meetingDay: LocalDate? = null
    private var meetingTime: LocalTime? = null

    private val _meetingParameter = MutableStateFlow(MeetingParameter(meetingType, meetingParam))

    private val _timeList = MutableLiveData<List<TimeContainerWizard>>()
    private val timeControlled = ControlledRunner<List<TimeContainerWizard>>()

    private val userToken: String?
    private val userAgent: String?

    private var frontApi: FrontApiManager? = null

    // File Upload
    private var uploadJob: Job? = null

    private val _uploadState = MutableStateFlow<FileUploadState>(FileUploadState.Empty)

    private var uploadPickDocument: FileValueDescription? = null
    private var fileStateTimestamp: Long = System.currentTimeMillis()

    fun updateHosts(list: List<ListDialogItemCheckable>) {
        viewModelScope.launch {
            // Selected items are matched to available hosts by id. Ids with no matching host are
            // dropped.
            getAvailableHostPersons()
                .filter { account ->
                    list.any { item -> item.id.toLong() == account.id }
                }
                .let { hosts ->
                    setSelectedHostSourceList(hosts)
                    updatePersonsHostList(hosts)
                }

            // hosts() is read after the host list has been updated, so the parameter carries the
            // new selection.
            _meetingParameter.value = _meetingParameter.value.copy(
                hosts = hosts()
            )
        }
    }

    fun updateMeetingDay(day: LocalDate) {
        viewModelScope.launch {
            meetingTime = null
            // Tapping the selected day again clears it. The time is cleared on every day change
            // because the time slots belong to a day.
            meetingDay = if (meetingDay == null || meetingDay != day) day else null

            updateDay()

            validatePage(MeetingWizardPage.Schedule)
        }
    }

    fun updateTime(time: LocalTime) {
        // Tapping the selected time again clears it.
        meetingTime = if (meetingTime == null || meetingTime != time) time else null
        updateTime(timeListSource)

        validatePage(MeetingWizardPage.Schedule)
    }

    private var pickFileMediaType: MediaType? = null
    private var pickFileUri: Uri? = null
    fun uploadFile(name: String?) {
        val mediaUrl = pickFileUri
        val mediaType = pickFileMediaType

        Log.d(TAG, "uploadFile# uri: $mediaUrl, mediaType: $mediaType")

        // Drop the previously uploaded document so a failed upload leaves none attached.
        uploadPickDocument = null
        uploadJob = viewModelScope.launch {
            runCatching {
                FileUtils.getFileUsingStream(EPApplication.epApp, getPickFileUri())
            }.onFailure { error ->
                Log.e("FileUploadTag", "uploadFile# error", error)
                _uploadState.value = FileUploadState.ErrorExtended(
                    null, null, error.localizedMessage
                )
                return@launch
            }.onSuccess { file ->

                val fileSize = file.length()
                Log.d("FileUploadTag", "uploadFile# file: $fileSize")

                // Integer division in decimal megabytes truncates, so 5,999,999 bytes counts as 5.
                // A file whose size equals the limit is rejected. Without a meeting config the
                // limit is 0, so every file is rejected.
                val fileSizeMb = file.length() / 1000000
                if (fileSizeMb >= (getMeetingConfig()?.maxUploadFileSize ?: 0L)) {
                    _uploadState.value = FileUploadState.ErrorExtended(
                        R.string.size_error,
                        getMeetingConfig()?.maxUploadFileSize.toString(),
                        null
                    )
                    return@launch
                }

                // Without an API manager the upload stops here and the state stays unchanged.
                val manager = frontApi ?: return@launch

                val userToken = userToken
                val userAgent = userAgent
                val type = getPickFileMediaType()
                val requester = "1"

                val response = manager.uploadFile(
                    userToken, userAgent,
                    file, type,
                    name, requester,
                    uploadProgressCallback()
                )

                response?.let {
                    Log.d("FileUploadTag", "response: $it")
                    when (val status = it.status) {
                        is Resource.Status.Error -> {
                            _uploadState.value = FileUploadState.ErrorExtended(
                                null, null, status.error.message
                            )
                        }

                        // Loading leaves the upload state unchanged.
                        Resource.Status.Loading -> Unit

                        Resource.Status.Success -> {
                            // A success without a body leaves the state unchanged.
                            val body = it.data ?: return@let

                            if (body.errors == null) {
                                (body.data)?.list?.firstOrNull()
                                    ?.let { description ->
                                        uploadPickDocument = description

                                        _uploadState.value = FileUploadState.Success(
                                            name = description.name.orEmpty(),
                                            url = description.url.orEmpty(),
                                            size = description.size,
                                            isUploaded = true
                                        )
                                    }

                                fileStateTimestamp = System.currentTimeMillis()
                            } else {
                                _uploadState.value = FileUploadState.Error(
                                    error = body.errors.joinToString(transform = uploadErrorTransform)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private var meetingConfig: MeetingConfig? = null

    private var timeListSource: List<AvailableTimeHelper.TimeHourContainer>? = null

    fun validatePage(page: MeetingWizardPage) {
        Log.d(TAG, "validatePage# page: $page")

        viewModelScope.launch(block = validatePageBlock(page))
    }

    private fun updateTime(availableTimesList: List<AvailableTimeHelper.TimeHourContainer>?) {
        viewModelScope.launch {
            val zone = AppDelegate.instance.eventZoneId
            // Busy range for the chosen time, closed one nanosecond before its end. For example,
            // 10:00 with a 30-minute duration gives 10:00 to 10:29:59.999999999, so the 10:30 slot
            // stays free.
            val updateBusyTime: Pair<LocalTime, LocalTime>? = meetingTime?.let { time ->
                time to time.plusMinutes(getDuration().toLong()).minusNanos(1)
            }
            val list = timeControlled.cancelPreviousThenRun {
                availableTimesList?.let { timeList ->

                    var isBusy: Boolean

                    timeList.map { time ->
                        val startTime = time.startTime.atZone(zone).toLocalTime()
                        val endTime = time.endTime.atZone(zone).toLocalTime()

                        isBusy = false
                        //disable taken time if duration > 0
                        if (updateBusyTime != null && time.status == TimeSlot.Companion.Status.Free) {
                            // Two ranges overlap when each one starts before the other ends.
                            isBusy = updateBusyTime.first < endTime
                                    && updateBusyTime.second > startTime
                        }

                        // A slot is available only when it is free and does not overlap the chosen
                        // meeting.
                        TimeContainerWizard(
                            startTime = startTime,
                            endTime = endTime,
                            available = !isBusy && time.status == TimeSlot.Companion.Status.Free,
                            isPressed = startTime == meetingTime,
                            isBusy = isBusy
                        )
                    }
                } ?: listOf()
            }
            _timeList.value = list

            // updateBusyTime is null only if no time was chosen when this rebuild began. Any time
            // picked while it ran is dropped, because the list was built without a busy range.
            if (updateBusyTime == null) {
                meetingTime = null
            }

            Log.d(TAG, "updateTime#finish time: $meetingTime")
        }
    }

    class ViewModelFactory(private var extras: Bundle?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val account = extras?.getParcelable<Account>(MeetingWizardActivity.ARG_REQUEST_ACCOUNT)
            val paramTableModel = extras?.getParcelable<MeetingDbModel>(MeetingWizardActivity.TAG_MEETING)
            // An existing meeting decides the type by whether it has a table. Only a new meeting
            // reads the type from the extras, defaulting to Regular.
            val paramType = if (paramTableModel != null) {
                if (paramTableModel.table == null) MeetingType.Regular
                else MeetingType.Table
            } else {
                extras?.getParcelable(MeetingWizardActivity.ARG_REQUEST_TYPE) ?: MeetingType.Regular
            }

            // Extras are used only once. A second create gets no account or meeting and falls back
            // to Regular.
            extras = null
            return MeetingWizardViewModel(
                paramTableModel,
                paramType
            ).apply {
                initialize(account)
            }.let {
                // The class check runs after the model has been built and initialized, so a wrong
                // class still costs one construction.
                if (modelClass.isAssignableFrom(MeetingWizardViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    it as T
                } else {
                    throw IllegalArgumentException("ViewModel Not Found")
                }
            }
        }
    }
}
