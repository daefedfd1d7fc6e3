package com.teldelor.demo.meeting.ratings.edit

import androidx.lifecycle.viewModelScope
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.launch

/**
 * Callback container class for [MeetingRatingViewModel.saveRating]
 *
 * Holds a weak reference to the view model and reports the save result to it
 *
 * @property weakSelf weak reference to call the method on
 */
internal class SaveRatingCallback(
    private val weakSelf: WeakRef<MeetingRatingViewModel>
) : (String?, String?) -> Unit {
    // update model after the rating was saved
    override fun invoke(success: String?, errorMsg: String?) {
        // If the view model has already been collected, the result is dropped.
        weakSelf.value?.apply {
            // Runs in viewModelScope, so the update is cancelled once the view model is cleared.
            viewModelScope.launch { saveRatingResult(this@apply, success, errorMsg) }
        }
    }
}
