/*
 * Watches the app-wide finish-activities state and, for each emitted value, updates the launch
 * view model and may show a dialogue.
 */
package com.teldelor.demo.launch

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.FinishActivitiesState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun CoroutineScope.observeFinishActivities(
    activity: LaunchActivity
) {
    // launchIn starts the collection in the receiver scope and returns at once, so collection
    // lasts as long as that scope.
    AppDelegate.instance.finishActivitiesState
        .onEach {
            // Starting main is turned off only for CriticalUpdate and is set again on every
            // emission, so any later state turns it back on.
            activity.viewModel.startMainEnable = (it != FinishActivitiesState.CriticalUpdate)
            when (it) {
                FinishActivitiesState.CriticalUpdate ->
                    activity.showCriticalUpdateDialogue()
                // None, and any state not named here, changes only the flag set above.
                FinishActivitiesState.None -> Unit

                FinishActivitiesState.UnAuthorizedAccess ->
                    activity.showLogoutInfoDialogue()

                else -> Unit
            }
        }
        .launchIn(this)
}
