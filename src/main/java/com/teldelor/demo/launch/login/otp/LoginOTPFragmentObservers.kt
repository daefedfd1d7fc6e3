/*
 * Connects the fragment's UI to its view model. Four flows are collected in the receiver coroutine
 * scope, and four LiveData streams are observed with the fragment's view lifecycle owner. Each
 * emission goes to a small binder or handler object built with the fragment, and also with the
 * view for events. actionState is handled inline by branching on the AfterRequestAction variant.
 * Reading viewLifecycleOwner requires the fragment's view to exist, so this must run once the view
 * has been created.
 */
package com.teldelor.demo.launch.login.otp

import android.view.View
import com.teldelor.demo.models.Event
import com.teldelor.demo.models.livedata.SingleEventInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collection started by launchIn runs until this scope is cancelled, so the caller's scope sets
 * how long the flows are observed.
 */
fun CoroutineScope.observeViewModel(fragment: LoginOTPFragment, view: View) {
    fragment.viewModel.event.onEach {
        handleEvent(fragment, view, it)
    }.launchIn(this)
    fragment.viewModel.inProgress.onEach {
        handleInProgress(fragment, it)
    }.launchIn(this)
    fragment.viewModel.enableLoginButton.onEach {
        handleEnableLoginButton(fragment, it)
    }.launchIn(this)
    fragment.viewModel.loginErrorState.onEach {
        handleLoginErrorState(fragment, it)
    }.launchIn(this)

    // These observers are tied to the view lifecycle and are removed when the fragment's view is
    // destroyed.
    fragment.viewModel.afterRequestAction.observe(fragment.viewLifecycleOwner) {
        handleAfterRequestAction(fragment, it)
    }
    fragment.viewModel.activationRequestMessage.observe(fragment.viewLifecycleOwner) {
        handleActivationRequestMessage(fragment, it)
    }
    fragment.viewModel.activationMessage.observe(fragment.viewLifecycleOwner) {
        handleActivationMessage(fragment, it)
    }
    fragment.viewModel.actionState.observe(fragment.viewLifecycleOwner) {
        // When the emission or its infoOrNull is null, the null branch ignores it.
        when (val action = it?.infoOrNull) {
            AfterRequestAction.FirstPasswordLetterFocus -> {}
            is AfterRequestAction.Error -> fragment.showErrorSnackBar(action.message)
            is AfterRequestAction.Expired -> fragment.showErrorSnackBar(action.message)
            is AfterRequestAction.LoginSuccess -> fragment.dismiss(action.user)
            is AfterRequestAction.Success -> {}
            is AfterRequestAction.InvalidRequest -> fragment.showErrorMessage(action.message)
            // Dismisses any snackbar being shown and clears the field so it no longer holds the
            // dismissed bar.
            AfterRequestAction.ClearExpireState -> {
                fragment.snackBar?.dismiss()
                fragment.snackBar = null
            }

            null -> {}
        }
    }
}

/**
 * Each handler builds a new binder for every emission and invokes it with the value at once.
 */
private suspend fun handleEvent(fragment: LoginOTPFragment, view: View, event: Event?) =
    EventInfoBinder(fragment, view)(event)

private suspend fun handleInProgress(fragment: LoginOTPFragment, show: Boolean) =
    ProgressVisibilityBinder(fragment)(show)

private suspend fun handleEnableLoginButton(fragment: LoginOTPFragment, enabled: Boolean) =
    GenerateButtonsEnabler(fragment)(enabled)

private suspend fun handleLoginErrorState(fragment: LoginOTPFragment, wrongEmail: Boolean) =
    WrongEmailHandler(fragment)(wrongEmail)

private fun handleAfterRequestAction(fragment: LoginOTPFragment, info: SingleEventInfo<AfterRequestAction>?) =
    AfterRequestActionHandler(fragment)(info)

private fun handleActivationRequestMessage(fragment: LoginOTPFragment, info: SingleEventInfo<String>?) =
    ResendMessageHandler(fragment)(info)

private fun handleActivationMessage(fragment: LoginOTPFragment, info: SingleEventInfo<String>?) =
    ErrorSnackbarHandler(fragment)(info)
