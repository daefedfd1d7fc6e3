/*
 * Runs after the app delegate stops synchronization: it validates the delegate's current event in
 * the view model's scope, picks which event the view model keeps, and lowers its progress counter.
 */
package com.teldelor.demo.launch

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.launch

class StopSyncCallback(
    private val weakSelfDelegate: WeakRef<LaunchViewModel>,
    private val viewModel: LaunchViewModel
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        "LaunchViewModel: appDelegate.stopSynchronization()# result: $result"
        val weakSelf by weakSelfDelegate
        // If the weakly held view model is gone, nothing launches and progress is not decremented.
        weakSelf?.viewModelScope?.launch {
            "LaunchViewModel: appDelegate.event: ${viewModel.appDelegate.event}"
            viewModel.validateEvent(viewModel.appDelegate.event) { eventResult, error ->
                if (error == null) {
                    viewModel.event = eventResult
                } else if (viewModel.appDelegate.event == null) {
                    "loadEvents()# eventsResult error: $error"
                    viewModel._action.value =
                        SingleEventInfo(
                            LaunchViewModel.Action.ErrorLoadingEvents(
                                messageStringId = R.string.some_went_wrong_click,
                                messageString = null
                            )
                        )
                } else {
                    // Validation failed but the delegate still has an event, so that event is
                    // kept.
                    viewModel.event = viewModel.appDelegate.event
                }
                // Decremented in every branch of the validation callback.
                viewModel.progress--
            }
        }
    }
}
