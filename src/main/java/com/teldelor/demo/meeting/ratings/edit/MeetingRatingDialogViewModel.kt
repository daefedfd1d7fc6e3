/*
 * Backs a dialog where the user rates one meeting for one or more attendees, keeping a rating per
 * person and saving the selected person's rating through the update repository. The init block
 * collects the meeting's rating details, and each non-null emission runs prepareMeeting, which
 * fills ratingsMap and the team list and then selects a person. Selecting a person copies that
 * person's stored rate, like and note into the observable fields, which the UI then edits through
 * setStarRating, toggleConfirmedStatus, updateLikePosition and setNote. saveRating merges those
 * edited fields into the stored entity, sends it, and reports progress, error or finish as events.
 */
package com.teldelor.demo.meeting.ratings.edit

import com.teldelor.demo.R
import com.teldelor.demo.tools.request.frontapi.MeetingRateRequestModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.MeetingRatingsDetail
import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.teldelor.demo.tools.db.entity.user.UserMeetingRatingEntity
import com.teldelor.demo.tools.db.repository.DbRepository
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import com.teldelor.libraries.utils.extension.getLongOptional
import com.teldelor.libraries.utils.extension.weak
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.min

class MeetingRatingDialogViewModel(private val meetingId: Long): ObservableViewModel() {
    companion object {
        private val TAG = MeetingRatingDialogViewModel::class.java.simpleName
    }

    private val updateRepository: RepositoryUpdate? by lazy { AppDelegate.instance.updateRepository }

    /**
     * Used as the selected person only when there is no team list, which selectedPerson reaches
     * through position -1.
     */
    private var singlePerson: Account? = null
    /**
     * One rating entity per attendee, filled on Dispatchers.Default and read on the main thread;
     * saveRating returns without sending when the selected person has no entry here.
     */
    private val ratingsMap = ConcurrentHashMap<Account, UserMeetingRatingEntity>()

    /**
     * Last star value chosen, never below 1, so toggleConfirmedStatus can restore it after a
     * switch to not confirmed; setStarRating(0) leaves it at 1.
     */
    var tempStarRating = 1

    private val _starRatingData = MutableStateFlow<Int>(0)
    val starRatingData = _starRatingData.asStateFlow()
    private val _notConfirmed = MutableLiveData<Boolean>(false)
    private val _noteLiveData = MutableLiveData<String?>()
    private val noteLiveData: LiveData<String?>
        get() {
            return _noteLiveData
        }
    private val _meeting = MutableLiveData<UserMeetingEntity>()
    val meeting: LiveData<UserMeetingEntity>
        get() {
            return _meeting
        }
    private val _teamPersons = MutableLiveData<List<Account>>()
    private val _selectedPersonPosition = MutableLiveData<Int>()
    private val _progress = MutableStateFlow<Boolean>(false)
    val progress = _progress.asStateFlow()
    private val _noConnectionMessage = MutableLiveData<SingleEventInfo<String>>()
    val noConnectionMessage: LiveData<SingleEventInfo<String>>
        get() {
            return _noConnectionMessage
        }
    private val _commonErrorMessage = MutableLiveData<SingleEventInfo<Pair<String,Int>>>()
    val commonErrorMessage: LiveData<SingleEventInfo<Pair<String,Int>>>
        get() {
            return _commonErrorMessage
        }
    private val _finish = MutableLiveData<SingleEventInfo<Boolean>>()
    val finish: LiveData<SingleEventInfo<Boolean>>
        get() {
            return _finish
        }

    /**
     * Holds the strings "0" to "10", so a spinner position equals the numeric like value it stands
     * for.
     */
    val likeSpinnerItems = generateSequence(0) { it + 1 }
        .take(11)
        .map { it.toString() }
        .toList()

    private val _likeRatingPosition = MutableStateFlow(0)
    val likeRatingPosition = _likeRatingPosition.asStateFlow()

    init {
        viewModelScope.launch {
            // If the repository is null, nothing is collected and the dialog stays empty; each
            // later emission rebuilds ratingsMap entries and selects a person again.
            repository?.meetingRating(meetingId)?.onEach { meeting ->
                if (meeting != null) {
                    prepareMeeting(meeting)
                }
            }?.launchIn(this)
        }
    }

    private val repository: DbRepository?
        get() {
            return AppDelegate.instance.dbRepository
        }

    private val selectedPerson: Account?
        get() {
            // A position of -1 makes getOrNull return null, so the lookup falls through to
            // singlePerson.
            val position = selectedPersonPosition.value ?: return null
            return teamPersons.value?.getOrNull(position) ?: singlePerson
        }

    private suspend fun prepareMeeting(meeting: MeetingRatingsDetail) = withContext(Dispatchers.Default) {
        // For a user who is not an exhibitor, only the user's own account gets a ratingsMap entry,
        // found among guests and hosts, and team becomes null.
        val team = if (AppDelegate.instance.user?.isExhibitor != true) {
            val allPersons = (meeting.guests ?: emptyList()) + (meeting.hosts ?: emptyList())
            allPersons.find { it.id == AppDelegate.instance.user?.accountId }
                ?.let { person ->
                    val rating = meeting.ratings?.let {
                        it.find { it.account == person.id }
                    } ?: UserMeetingRatingEntity(meetingId, person.id)
                    ratingsMap[person] = rating
                    person
                }
            null
        } else {
            // An exhibitor rates the hosts when the meeting's host is the current user, and the
            // guests otherwise.
            val persons = if (meeting.meeting.host == AppDelegate.instance.userId) {
                meeting.hosts
            } else {
                meeting.guests
            }
            prepareTeamList(persons ?: emptyList(), meeting.ratings)
        }

        // For a team, the current user's own account is selected first when it is in the list.
        val person = team?.find { it.id == AppDelegate.instance.user?.accountId }
        withContext(Dispatchers.Main) {
            _teamPersons.value = team ?: emptyList()
            // With no team, the first stored rating is selected; if ratingsMap is empty here,
            // no person is selected.
            (person ?: ratingsMap.keys.firstOrNull())?.let { setSelectedPerson(it) }
        }
    }

    /**
     * Gives every account in the collection a ratingsMap entry, reusing its stored rating or
     * creating a new one, and returns the accounts sorted by title for display.
     */
    private suspend fun prepareTeamList(
        collection: List<Account>,
        ratings: List<UserMeetingRatingEntity>?
    ): List<Account> {
        return withContext(Dispatchers.Default) {
            collection.forEach {
                val rating = ratings?.find { rating ->
                    rating.account == it.id
                } ?: UserMeetingRatingEntity(meetingId, it.id)

                ratingsMap[it] = rating
            }

            collection.sortedWith(compareBy(
                { it.title }
            ))
        }
    }

    /**
     * Loads the person's stored values before setting the position, so the fields already hold
     * that person's rating when observers see the new selection.
     */
    private fun setSelectedPerson(value: Account) {
        ratingsMap[value]?.let {
            setStarRating(it.rate)
            _likeRatingPosition.value = it.like
            setNote(it.notes)
        }

        if (_teamPersons.value.isNullOrEmpty()) {
            singlePerson = value
            _selectedPersonPosition.value = -1
        } else {
            _selectedPersonPosition.value = _teamPersons.value?.let { it.indexOf(value) } ?: -1
        }
    }

    val selectedPersonPosition: LiveData<Int>
        get() {
            return _selectedPersonPosition
        }

    val teamPersons: LiveData<List<Account>>
        get() {
            return _teamPersons
        }

    val notConfirmed: LiveData<Boolean>
        get() {
            return _notConfirmed
        }

    fun getNote(): String? {
        return noteLiveData.value
    }

    fun setStarRating(value: Int) {
        // Clamps the shown value to 0..5; for example 7 shows 5 while tempStarRating keeps 7, and
        // 0 shows 0 and marks the rating as not confirmed.
        _starRatingData.value = min(value, 5).coerceAtLeast(0)
        _notConfirmed.value = value == 0
        tempStarRating = value.coerceAtLeast(1)
    }

    fun getStarRating(): Int {
        return _starRatingData.value
    }

    /**
     * Does nothing when no person is selected or the person has no rating entry; a not confirmed
     * rating is sent with rate 0.
     */
    fun saveRating() {
        val selectedPerson = selectedPerson ?: return
        val rating = ratingsMap[selectedPerson] ?: return

        val notConfirmed = notConfirmed.value == true

        // notTakePlace is kept from the stored entity, since nothing in this ViewModel changes it.
        val rating2 = rating.copy(
            rate = if(notConfirmed) 0 else getStarRating(),
            like = likeRatingPosition.value,
            notes = noteLiveData.value
        )

        _progress.value = true

        // The callback holds this ViewModel weakly, so a result that arrives after the ViewModel
        // is released updates nothing.
        val weakSelf by weak(this)
        val data = MeetingRateRequestModel(
            meeting = meetingId,
            account = selectedPerson.id,
            rate = rating2.rate,
            like = rating2.like,
            notTakePlace = if (rating2.notTakePlace) "Y" else "N",
            notes = rating2.notes,
            customFormsFields = null,
        )
        updateRepository?.saveMeetingRate(AppDelegate.instance.userToken, AppDelegate.userAgent, rating2, data) { status, error ->
            weakSelf?.apply {
                _progress.value = false
                // The success message is shown by the fragment before it closes.
                if (status != null) {
                    _finish.value = SingleEventInfo(true)
                } else {
                    // A null error is shown as an empty string, paired with the generic error
                    // resource.
                    _commonErrorMessage.value = SingleEventInfo(Pair(error ?: "", R.string.error))
                }
            }
        }
    }

    fun setNote(value: String?) {
        if (noteLiveData.value != value) {
            _noteLiveData.value = value
            // binding field id of the note property
            notifyPropertyChanged(10)
        }
    }

    /**
     * Switching to not confirmed sets the stars to 0; switching back restores tempStarRating,
     * which this method does not change.
     */
    fun toggleConfirmedStatus() {
        val notConfirmedNow = notConfirmed.value ?: false

        // set 0 to indicate that rating is not set for the person
        // restore temporary value after switch back
        _starRatingData.value = if (!notConfirmedNow) {
            0
        } else {
            tempStarRating
        }
        _notConfirmed.value = !notConfirmedNow
    }

    fun updateLikePosition(position: Int) {
        if (likeRatingPosition.value != position) {
            _likeRatingPosition.value = position
        }
    }

    /**
     * Unlike setSelectedPerson, this leaves singlePerson untouched and takes the position as
     * given, so it is meant for picks from the team list.
     */
    fun updateSelectedPerson(position: Int) {
        teamPersons.value?.get(position)?.let {
            ratingsMap[it]?.let {
                setStarRating(it.rate)
                _likeRatingPosition.value = it.like
                setNote(it.notes)
            }
        }

        _selectedPersonPosition.value = position
    }

    class ViewModelFactory(
        private var fragment: MeetingRatingDialogFragment?
    ): ViewModelProvider.Factory {

        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            // The fragment reference is cleared after the first model is built, so a later create
            // call finds no arguments and throws the id error.
            fragment?.arguments?.getLongOptional(MeetingRatingDialogFragment.ARGUMENT_MEETING)?.let {
                val model = MeetingRatingDialogViewModel(it)
                fragment = null
                if (!modelClass.isAssignableFrom(MeetingRatingDialogViewModel::class.java)) {
                    throw IllegalArgumentException("ViewModel Not Found")
                }
                @Suppress("UNCHECKED_CAST")
                return model as T
            }
            throw IllegalArgumentException("MeetingRatingsDetail Id Not Found")
        }
    }
}
