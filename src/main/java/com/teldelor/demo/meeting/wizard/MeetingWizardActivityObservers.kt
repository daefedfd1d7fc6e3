/*
 * Binds the wizard activity's UI to its view model by collecting four flows in the given scope,
 * and collection stops when that scope is cancelled. Action events either show an error dialog or
 * finish the wizard. A created meeting is first broadcast through the app delegate and then
 * reported as an OK result. The other flows drive the next button's title, its enabled state and
 * the progress bar.
 */
package com.teldelor.demo.meeting.wizard

import androidx.core.view.isVisible
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.app.FinishStackActivityAction
import com.teldelor.demo.meeting.wizard.container.MeetingActionContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun MeetingWizardActivity.observeViewModel(scope: CoroutineScope) {
    viewModel.actionState.onEach { container ->
        when (container) {
            is MeetingActionContainer.ErrorMessage -> {
                // An error dialog already attached under this tag suppresses a new one, so
                // repeated errors do not stack.
                if (supportFragmentManager.findFragmentByTag(MeetingWizardActivity.TAG_FRAGMENT_ERROR) != null) {
                    // no-op
                } else {
                    // A literal message wins over the string resource, and if both are null, null
                    // is passed on.
                    val message = container.message ?: container.stringRes?.let(::getString)
                    showError(message, container.afterAction != null)
                }
            }
            is MeetingActionContainer.FinishCreated -> {
                AppDelegate.getInstance().finishStackActivitiesAction.value = FinishStackActivityAction.MeetingCreated(container.time)
                // A caller that started the wizard for a result (reschedule) learns of the save.
                setResult(android.app.Activity.RESULT_OK)
                finish()
            }
            MeetingActionContainer.Finish -> finish()
            else -> Unit
        }
    }.launchIn(scope)

    viewModel.nextButtonTitle.onEach { title ->
        binding.nextButton.setText(title)
    }.launchIn(scope)

    viewModel.nextActionButtonEnable.onEach { isEnable ->
        binding.nextButton.isEnabled = isEnable
    }.launchIn(scope)

    viewModel.inProgress.onEach { inProgress ->
        binding.progressBar.isVisible = inProgress
    }.launchIn(scope)
}
