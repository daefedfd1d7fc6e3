/*
 * Holds the editable star rating and note for one session rating. Both start from a
 * UserSessionRatingEntity that the nested factory reads from the fragment's arguments. Callers
 * read and write starRating and note, which are backed by LiveData. saveRating builds a new entity
 * from the current values, stores it through the update repository in viewModelScope, and then
 * posts a one-shot dismiss event.
 */
package com.teldelor.demo.feature.profile.session.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.teldelor.demo.tools.db.repository.RepositoryUpdate
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

class SessionRatingViewModel(rating: UserSessionRatingEntity) : ObservableViewModel() {
    /**
     * After the first create call the factory drops its fragment reference, so a second call finds
     * no arguments and throws.
     */
    class ViewModelFactory(private var fragment: SessionRateDialogFragment?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val model = SessionRatingViewModel(
                fragment?.arguments?.getParcelable<UserSessionRatingEntity>("SessionRateDialogFragment.rating")
                ?: throw IllegalArgumentException("Missed UserSessionRatingEntity")
            )
            fragment = null
            if (!modelClass.isAssignableFrom(SessionRatingViewModel::class.java)) {
                throw IllegalArgumentException("ViewModel Not Found")
            }
            return model as T
        }
    }

    private val _dismiss = MutableLiveData<SingleEventInfo<Boolean>>()
    private val _starRatingData = MutableLiveData<Int>()
    private val _noteLiveData = MutableLiveData<String>()

    val dismiss: LiveData<SingleEventInfo<Boolean>> get() = _dismiss
    val starRatingData: LiveData<Int> get() = _starRatingData
    private val noteLiveData: LiveData<String> get() = _noteLiveData
    var starRating: Int
        get() = starRatingData.value ?: 0
        set(value) { _starRatingData.value = max(min(value, 5), 0) }
    val note: String? get() = noteLiveData.value
    private val session = rating.session

    private val updateRepository: RepositoryUpdate? by lazy {
        AppDelegate.instance.updateRepository
    }

    init {
        // Writes the stored rating directly, bypassing the setter's clamp.
        _starRatingData.value = rating.rating
        setNote(rating.notes)
    }

    fun saveRating() {
        viewModelScope.launch {
            // When the repository is null the store is skipped, but dismiss is still posted.
            updateRepository?.store(
                UserSessionRatingEntity(session, starRating, note, false)
            )
            _dismiss.value = SingleEventInfo(true)
        }
    }

    fun setNote(note: String?) {
        if (this.note != note) {
            // A null note is kept as an empty string.
            _noteLiveData.value = note.orEmpty()
            notifyPropertyChanged(10)
        }
    }
}
