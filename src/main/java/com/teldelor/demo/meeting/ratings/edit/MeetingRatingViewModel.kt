/*
 * Drives a screen where the user rates one meeting with a star count, a like position, a note, a
 * "did not take place" flag and custom form fields. At construction it starts three streams: the
 * meeting's stored ratings, a color signal that redraws the fields, and the form definitions
 * fetched from the front API. Form definitions, stored field values and the country options are
 * combined. Each combined result is turned into the field list the view shows. The user's edits
 * update the flows and LiveData here. saveRating then copies the selected person's rating with
 * those values and sends it, together with the field answers from prepareData, to the update
 * repository.
 */
package com.teldelor.demo.meeting.ratings.edit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.CustomFormHelper
import com.teldelor.demo.customForms.model.CustomFormInterface
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import com.teldelor.demo.customForms.model.CustomFormOption
import com.teldelor.demo.customForms.model.SelectedOptions
import com.teldelor.demo.dialogs.SelectBoxesDialogFragment
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import com.teldelor.demo.meeting.wizard.container.RunActionInterface
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingFieldEntity
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.demo.tools.request.frontapi.FileValueDescription
import com.teldelor.demo.tools.request.frontapi.FrontApiManager
import com.teldelor.demo.tools.request.frontapi.MeetingRateRequestModel
import com.teldelor.libraries.utils.ControlledRunner
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaType
import com.teldelor.libraries.utils.networking.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import java.util.concurrent.CopyOnWriteArrayList

class MeetingRatingViewModel(internal val meetingId: Long) : ObservableViewModel() {

    /**
     * Created on first use by saveRating; it is declared nullable, and saveRating skips the save
     * when it is null.
     */
    private val updateRepository: RepositoryUpdate? by lazy { UpdateRepositoryProvider() }

    /**
     * checkChangedData compares this with customFieldsSource, and enables the button when they
     * differ or when this list is empty.
     */
    internal var fieldsSource: List<CustomFormInterface>? = null

    /**
     * Refreshed on every color signal and passed to the field rebuild, so rebuilt items carry a
     * new time after a color change.
     */
    internal var colorTimeStamp: Long = System.currentTimeMillis()

    internal var fileStateTimestamp = System.currentTimeMillis()

    private val customFieldsControlled = ControlledRunner<List<CustomFormItemContainer>>()

    /**
     * Remembered by setFormForPickDocument until uploadFile consumes it; a second uploadFile
     * without a new pick does nothing.
     */
    private var formForPickDocument: CustomForm.File? = null

    internal var initializeJob: Job? = null

    /**
     * Star count; updateStar and the selected person's stored rating write it, and prepareData and
     * saveRating read it as the rate.
     */
    private val _hot = MutableStateFlow(0)
    val hot: StateFlow<Int> = _hot.asStateFlow()

    private val _noteLiveData = MutableLiveData<String>()

    private val _meeting = MutableLiveData<UserMeetingEntity>()
    val meeting: LiveData<UserMeetingEntity> = _meeting

    /**
     * Filled only for exhibitors by prepareMeeting; when it stays empty the selection falls back
     * to singlePerson.
     */
    internal val _teamPersons = MutableLiveData<List<Account>>()

    private val _selectedPersonIndexes = MutableLiveData<Int>()

    internal val _progress = MutableStateFlow(false)
    val progress: StateFlow<Boolean> = _progress.asStateFlow()

    private val _noConnectionMessage = MutableLiveData<SingleEventInfo<String>>()
    val noConnectionMessage: LiveData<SingleEventInfo<String>> = _noConnectionMessage

    internal val _actionState = MutableStateFlow<MeetingActionContainer>(MeetingActionContainer.None)
    val actionState: StateFlow<MeetingActionContainer> = _actionState.asStateFlow()

    /**
     * Starts at 2.0 and is truncated to an Int when sent or saved, so 2.9 becomes 2.
     */
    private val _likeRatingPosition = MutableStateFlow<Float>(2.0f)
    val likeRatingPosition: StateFlow<Float> = _likeRatingPosition.asStateFlow()

    private val _isNotTakePlace = MutableStateFlow(false)
    val isNotTakePlace: StateFlow<Boolean> = _isNotTakePlace.asStateFlow()

    private val countriesList = MutableLiveData<List<CustomFormOption>>()

    private val _customFields = MutableLiveData<List<CustomFormItemContainer>>()
    val customFields: LiveData<List<CustomFormItemContainer>> = _customFields

    private val _buttonEnable = MutableLiveData<Boolean>()
    val buttonEnable: LiveData<Boolean> = _buttonEnable

    private var singlePerson: Account? = null

    internal var uploadJob: Job? = null

    internal var customFieldsSource: List<CustomFormInterface>? = null

    /**
     * One rating per person being rated, filled by prepareMeeting and prepareTeamList and only
     * written on the main thread; lookups depend on Account equality.
     */
    internal val ratingsMap: HashMap<Account, UserMeetingRatingEntity> = hashMapOf()

    internal var frontApi: FrontApiManager? = null

    /**
     * Read once when the ViewModel is built, so later token or agent changes are not picked up
     * here.
     */
    internal val userToken = AppDelegate.instance.userToken

    internal val userAgent = AppDelegate.userAgent

    private val customFieldsRequestResult = MutableLiveData<List<CustomFormInterface>>()

    internal val customFieldsValueResult = MutableLiveData<List<UserMeetingRatingFieldEntity>>()

    /**
     * The API manager is created only when the current event has a web URL; otherwise every
     * network call below is skipped through the null frontApi.
     */
    init {
        AppDelegate.instance.event?.let {
            it.webUrl?.let { url ->
                EPApplication.epApp
                frontApi = FrontApiManager(url, null)
            }
        }

        viewModelScope.launch {
            // Progress is shown until getMeetingForms finishes with success or error.
            _progress.value = true

            // combine emits only after all three sources have a value. For a form without a
            // country field, handleFormsPrototype supplies an empty country list so the combined
            // stream can still emit. requestCountries also always sets a list, even on error.
            initializeJob = combine(customFieldsRequestResult.asFlow(), customFieldsValueResult.asFlow(), countriesList.asFlow())
            { forms, values, countries ->
                loadFieldValues(forms, values, countries)
            }.onEach { forms ->
                onFieldsLoaded(this@MeetingRatingViewModel, forms)
            }.launchIn(this)

            // Each emission of the stored meeting detail republishes the meeting and reruns
            // prepareMeeting, which reselects the person and reloads stored field values.
            repository?.meetingRating(meetingId)
                ?.onEach { detail ->
                    detail?.let {
                        _meeting.value = it.meeting
                        prepareMeeting(it)
                    }
                }?.launchIn(this)

            AppDelegate.instance.colorTimeSignature.onEach {
                colorTimeStamp = System.currentTimeMillis()
                updateCustomFields()
            }.launchIn(this)

            getMeetingForms()
        }
    }

    internal fun fileUploadSuccess(file: CustomForm.File, description: FileValueDescription) {
        viewModelScope.launch {
            onFileUploadSuccess(file, description, this@MeetingRatingViewModel)
        }
    }

    /**
     * On error the action state carries a GetMeetingFormsAction, so invokeAction can run that
     * retry.
     */
    internal fun getMeetingForms() {
        viewModelScope.launch {
            frontApi?.getMeetingsForm(userToken, userAgent)?.let { resource ->
                when (val status = resource.status) {
                    is Resource.Status.Error -> {
                        _progress.value = false
                        Log.e(TAG, "", status.error.exception)
                        _actionState.value = MeetingActionContainer.ErrorMessage(null, status.error.message, GetMeetingFormsAction(this@MeetingRatingViewModel))
                    }
                    Resource.Status.Success -> {
                        // Form definitions are handled before progress is cleared, so the field
                        // list is ready when the spinner hides.
                        resource.data?.data?.customForm?.let {
                            handleFormsPrototype(it)
                        }
                        _progress.value = false
                    }
                    Resource.Status.Loading -> {
                    }
                    else -> { }
                }
            }
        }
    }

    private fun getNoteLiveData(): LiveData<String> = _noteLiveData

    internal val repository: DbRepository? get() = AppDelegate.instance.dbRepository

    /**
     * Builds the fields off the main thread. The country flag comes back through a Ref because the
     * builder cannot return it alongside the list. The results are then posted on the main thread
     * that viewModelScope uses.
     */
    private suspend fun handleFormsPrototype(data: List<CustomFormHelper>) {
        // set when the forms contain a country field, whose options are then requested separately
        var hasCountries = false

        val hasCountriesField = Ref.BooleanRef()
        val formsList = withContext(Dispatchers.Default) {
            // Each helper with a name and a known type becomes its field; a country field
            // requests the country list.
            buildFormsList(data, hasCountriesField, this@MeetingRatingViewModel)
        }
        hasCountries = hasCountriesField.element

        customFieldsRequestResult.value = formsList
        if (!hasCountries) {
            countriesList.value = listOf()
        }
    }

    /**
     * Collects every field's answers twice: by name for the request and by field id for local
     * storage. When one field returns several pairs, only its last value stays under its id. The
     * account falls back to the logged-in user id when no person is selected, and the flag is sent
     * as "Y" or "N".
     */
    private fun prepareData(): MeetingRateRequestModel {
        val dataToSend = linkedMapOf<String, String>()
        // The same answers by field id, as the rating's field rows store them.
        val dataToSave = linkedMapOf<Long, String>()
        customFieldsSource?.forEach { field ->
            field.returnData().forEach { pair ->
                dataToSend[pair.name] = pair.value
                dataToSave[field.id] = pair.value
            }
        }
        return MeetingRateRequestModel(
            meeting = meetingId,
            account = selectedPerson?.id ?: AppDelegate.instance.userId,
            rate = hot.value,
            like = likeRatingPosition.value.toInt(),
            notTakePlace = if (isNotTakePlace.value) "Y" else "N",
            notes = getNoteLiveData().value,
            customFormsFields = dataToSend,
            fromDataMap = dataToSave,
        )
    }

    /**
     * Returns the stored field values for the meeting, or null when there is no repository.
     * Non-exhibitors rate only themselves, so only their own entry among guests and hosts gets a
     * rating and no team list is published. Exhibitors rate their side: the hosts when they host
     * the meeting, otherwise the guests.
     */
    internal suspend fun prepareMeeting(meeting: MeetingRatingsDetail): List<UserMeetingRatingFieldEntity>? = withContext(Dispatchers.Default) {
        val accountList: List<Account>?
        if (AppDelegate.instance.user?.isExhibitor != true) {
            val personList = (meeting.guests ?: listOf()) + (meeting.hosts ?: listOf())
            val account = personList.firstOrNull {
                val user = AppDelegate.instance.user
                user != null && it.id == user.accountId
            }
            if (account != null) {
                val rating = meeting.ratings?.firstOrNull { it.account == account.id }
                    ?: UserMeetingRatingEntity(meetingId, account.id)
                // ratingsMap is a plain HashMap shared with main-thread callers, so it is only
                // written on Main.
                withContext(Dispatchers.Main) { ratingsMap[account] = rating }
            }
            accountList = null
        } else {
            val personList = if (meeting.meeting.host == AppDelegate.instance.userId) {
                meeting.hosts
            } else {
                meeting.guests
            } ?: listOf()
            accountList = prepareTeamList(personList, meeting.ratings)
        }

        val selectedAccount = accountList?.firstOrNull {
            val person = AppDelegate.instance.user?.person
            person != null && it.id == person.id
        }

        withContext(Dispatchers.Main) {
            if (accountList != null) {
                _teamPersons.value = accountList
            }
            // With no matching person the first key of ratingsMap is taken; HashMap order is
            // unspecified, so with several entries the choice is not fixed.
            selectedPerson = selectedAccount ?: ratingsMap.keys.firstOrNull()
        }

        val values = withContext(Dispatchers.IO) {
            repository?.meetingRatingFields(meeting.meeting.id)
        }

        values?.also {
            withContext(Dispatchers.Main) {
                customFieldsValueResult.value = it
            }
        }
    }

    /**
     * Gives every listed account a rating entry, reusing the stored one with the same account id
     * or starting a new one for this meeting.
     */
    private suspend fun prepareTeamList(list: List<Account>, ratings: List<UserMeetingRatingEntity>?): List<Account> = withContext(Dispatchers.Main) {
        list.forEach { account ->
            ratingsMap[account] = ratings?.firstOrNull { it.account == account.id }
                ?: UserMeetingRatingEntity(meetingId, account.id)
        }
        list
    }

    internal fun requestCountries() {
        viewModelScope.launch {
            var countries: List<CustomFormOption>? = null
            frontApi?.getCountries(userAgent)?.let { resource ->
                when (val status = resource.status) {
                    is Resource.Status.Error -> {
                        Log.e(TAG, "requestCountries#", status.error.exception)
                    }
                    Resource.Status.Success -> {
                        resource.data?.data?.list?.let {
                            countries = withContext(Dispatchers.Default) {
                                it.map { country -> CustomFormOption(country) }
                            }
                        }
                    }
                    Resource.Status.Loading -> {
                    }
                    else -> { }
                }
            }

            // Failure, no data or no API all end in an empty list, which still lets the combined
            // field stream emit.
            countriesList.value = countries ?: withContext(Dispatchers.Default) {
                listOf()
            }
        }
    }

    /**
     * Reads the meeting id from the intent and throws when it is missing. The intent is dropped
     * after the first create, so any later create call throws as well.
     */
    class ViewModelFactory(private var intent: Intent?): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val eventId = intent?.getLongOptional(MeetingRatingActivity.ARGUMENT_MEETING) ?: throw IllegalArgumentException("MeetingRatingsDetail Id Not Found")
            val viewModel = MeetingRatingViewModel(meetingId = eventId)
            intent = null
            if (modelClass.isAssignableFrom(MeetingRatingViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }

    /**
     * The source is copied into a CopyOnWriteArrayList and the time stamps are read before the
     * work starts, so edits made meanwhile do not change this run. A null result shows an empty
     * list. onResult is called only when validating. When there is no source it is called with
     * false.
     */
    internal fun updateCustomFields(validate: Boolean = false, clearErrorForm: CustomFormInterface? = null, onResult: (hasError: Boolean) -> Unit = {}) {
        viewModelScope.launch {
            // set by the field mapping when a validated field is not valid
            val hasError = Ref.BooleanRef()
            val fileTime = fileStateTimestamp
            customFieldsSource?.let {
                val source = CopyOnWriteArrayList(it)
                val colorTime = colorTimeStamp
                val result = customFieldsControlled.cancelPreviousThenRun {
                    updateCustomFieldsWork(source, validate, clearErrorForm, colorTime, fileTime, hasError)
                }
                _customFields.value = result ?: listOf()
            }

            if (validate) onResult(hasError.element)
        }
    }

    /**
     * Only ever enables the button; disabling is left to validate and clearErrorStatus.
     */
    fun checkChangedData() {
        if (fieldsSource != null && fieldsSource != customFieldsSource) {
            _buttonEnable.postValue(true)
        }
        if (fieldsSource?.isEmpty() == true) {
            _buttonEnable.postValue(true)
        }
    }

    fun clearAction() {
        _actionState.value = MeetingActionContainer.None
    }

    /**
     * Validates again while clearing the given form's error, and enables the button only when no
     * field has an error.
     */
    fun clearErrorStatus(form: CustomFormInterface) {
        updateCustomFields(true, form) { hasError ->
            if (!hasError) checkChangedData()
            _buttonEnable.postValue(!hasError)
        }
    }

    /**
     * Builds one single-select dialog option per team member. The title is "first last, role type"
     * and the position is the account id as text. Empty when there is no team list.
     */
    val membersForDialog: List<SelectedOptions> get() {
        val data = arrayListOf<SelectedOptions>()
        getTeamPersons().value?.forEach {
            val type = it.account.exhibitorRole
            data.add(
                SelectedOptions(
                    requestKey = SelectBoxesDialogFragment.REQUEST_KEY_MEMBERS,
                    title = "${it.account.firstName} ${it.account.lastName}, ${type?.type}",
                    isChecked = false,
                    isVisible = false,
                    groupKey = "",
                    multiSelect = false,
                    position = "${it.account.id}"
                ),
            )
        }
        return data
    }

    fun getNote(): String? = getNoteLiveData().value

    /**
     * Index null gives null. An index outside the team list, such as -1, gives singlePerson.
     * Setting it loads that person's stored rating into the UI state through applySelectedPerson.
     */
    var selectedPerson: Account?
        get() = getSelectedPersonIndexes().value?.let {
            (getTeamPersons().value?.getOrNull(it)) ?: singlePerson
        }
        set(value) = applySelectedPerson(value)

    fun getSelectedPersonIndexes(): LiveData<Int> = _selectedPersonIndexes

    fun getTeamPersons(): LiveData<List<Account>> = _teamPersons

    fun handleFileIconAction(form: CustomForm.File) {
        viewModelScope.launch {
            // Cancels or clears the file and its upload state.
            handleFileIconAction(form, this@MeetingRatingViewModel)
        }
    }

    /**
     * Runs the after-action only when the current state implements RunActionInterface, then always
     * resets the state to None.
     */
    fun invokeAction() {
        viewModelScope.launch {
            val action = actionState.value as? RunActionInterface
            action?.afterAction?.invoke()
            _actionState.value = MeetingActionContainer.None
        }
    }

    /**
     * Does nothing unless the selected person has a rating entry. The copy takes the current
     * stars, like position, note and flag, and progress turns on before the request. The callback
     * gets the ViewModel only through weak().
     */
    fun saveRating() {
        selectedPerson?.let { person ->
            ratingsMap[person]?.let { rating ->
                val entity = rating.copy(
                    rate = hot.value,
                    like = likeRatingPosition.value.toInt(),
                    notes = getNoteLiveData().value,
                    notTakePlace = isNotTakePlace.value,
                )
                _progress.value = true
                updateRepository?.saveMeetingRate(userToken, userAgent, entity, prepareData(), SaveRatingCallback(this.weak()))
            }
        }
    }

    fun setFormForPickDocument(form: CustomForm.File) {
        formForPickDocument = form
    }

    fun setNote(value: String?) {
        // Equal values are ignored, so the note property is not notified again for the same text.
        if (getNoteLiveData().value != value) {
            _noteLiveData.value = value
            // binding id of the note property
            notifyPropertyChanged(10)
        }
    }

    /**
     * With no team list the person is kept in singlePerson with index -1, which the getter
     * resolves back to that person. With a team list the index is the person's position, or -1
     * when absent.
     */
    private fun applySelectedPerson(value: Account?) {

        ratingsMap[value]?.let { rating ->
            _hot.value = rating.rate
            _likeRatingPosition.value = rating.like.toFloat()
            setNote(rating.notes)
            _isNotTakePlace.value = rating.notTakePlace
        }

        if (getTeamPersons().value.isNullOrEmpty()) {
            singlePerson = value
            _selectedPersonIndexes.value = -1
        } else {
            val index = getTeamPersons().value?.indexOf(value)
            _selectedPersonIndexes.value =
                if (index != null && index > -1) {
                    index
                } else -1
        }
    }

    fun updateIsNotTakePlace(value: Boolean) {
        _isNotTakePlace.value = value
        checkChangedData()
    }

    fun updateLikePosition(value: Float) {
        _likeRatingPosition.value = value
        checkChangedData()
    }

    fun updateMultiselect(formName: String, value: List<SelectedOptions>) {

        viewModelScope.launch {
            // Only the select field with this name is updated; no match does nothing.
            updateMultiselectAction(formName, value)
        }

    }

    /**
     * get(i) throws for an index outside the team list. The index is stored even when the account
     * has no rating, and singlePerson is left unchanged.
     */
    fun updateSelectedPerson(i: Int) {
        getTeamPersons().value?.get(i)?.let { account ->
            ratingsMap[account]?.let { rating ->
                _hot.value = rating.rate
                _likeRatingPosition.value = rating.like.toFloat()
                setNote(rating.notes)
                _isNotTakePlace.value = rating.notTakePlace
            }
        }
        _selectedPersonIndexes.value = i
    }

    /**
     * Tapping the current star count lowers it by one: at 3, tapping 3 gives 2, while tapping 4
     * gives 4.
     */
    fun updateStar(i: Int) {
        _hot.value = if (i == hot.value) i - 1 else i
        checkChangedData()
    }

    /**
     * The picked form is cleared before launching, so one pick starts at most one upload. A
     * missing media type is sent as application/octet-stream.
     */
    fun uploadFile(uri: Uri, mediaType: MediaType?) {
        formForPickDocument?.let { form ->
            formForPickDocument = null
            uploadJob = viewModelScope.launch {
                // A failed upload leaves the form without a value and shows the error on it.
                uploadFileWork(uri, mediaType ?: "application/octet-stream".toMediaType(), form)
            }
        }
    }

    /**
     * Runs a validating rebuild of the fields; the button is enabled only when no field reports an
     * error.
     */
    fun validate() {
        updateCustomFields(true) { hasError ->
            if (!hasError) checkChangedData()
            _buttonEnable.postValue(!hasError)
        }
    }

    companion object {
        internal val TAG = MeetingRatingViewModel::class.java.simpleName
    }
}
