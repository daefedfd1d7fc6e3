/*
 * Starts a bulk resend of stored scans for the current event and publishes the outcome as a title
 * and description string pair. startScanSync either emits an error pair at once when no event id
 * is set, or hands the event id, user id and token to the scan store manager. The manager's
 * callback reaches handleResult through a weak reference, and handleResult maps each result kind
 * to a pair.
 */
package com.teldelor.demo.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.scanstore.ScanBulkStoreResult
import com.teldelor.libraries.utils.extension.weak
import com.teldelor.libraries.utils.extension.asLiveData
import com.teldelor.libraries.utils.helpers.AppString
import kotlinx.coroutines.launch

class SettingsViewModel : ViewModel() {
    companion object {
        private val TAG = SettingsViewModel::class.java.simpleName
    }

    val appDelegate = AppDelegate.getInstance()

    /**
     * The first element is the dialog title and the second the description; nothing is emitted
     * until a sync ends or fails the event check.
     */
    private val _syncResultStr = MutableLiveData<Pair<AppString, AppString>>()
    val syncResultStr: LiveData<Pair<AppString, AppString>> = _syncResultStr.asLiveData()

    private fun handleResult(resendResult: ScanBulkStoreResult?) {
        // Launching on viewModelScope puts the value assignment on the main thread, whatever
        // thread the resend callback runs on.
        viewModelScope.launch {
            // A null result publishes nothing, so observers keep the previous pair.
            resendResult?.let {
                _syncResultStr.value = when (it) {
                    is ScanBulkStoreResult.Error -> {
                        Pair(
                                AppString.Resources(R.string.scan_help_dialog_error_title),
                                AppString.Resources(R.string.scan_help_dialog_error_description)
                        )
                    }
                    is ScanBulkStoreResult.ErrorRequest -> {
                        // Only this case shows text taken from the result itself rather than a
                        // fixed resource.
                        Pair(
                                AppString.Resources(R.string.scan_help_dialog_error_title),
                                AppString.Text(it.message)
                        )
                    }
                    is ScanBulkStoreResult.Success -> {
                        Pair(
                                AppString.Resources(R.string.scan_help_dialog_success_title),
                                AppString.Resources(R.string.scan_help_dialog_success_description)
                        )
                    }
                }
            }

        }
    }

    fun startScanSync(){
        viewModelScope.launch {
            // Without an event id no resend starts, so an error result is emitted instead.
            if (appDelegate.event?.id == null) {
                _syncResultStr.value = Pair(
                        AppString.Resources(R.string.scan_help_dialog_error_title),
                        AppString.Resources(R.string.scan_help_dialog_error_description)
                )
            }
            // This runs only when the event id is present, so exactly one of the two branches acts
            // on each call.
            appDelegate.event?.id?.let {
                // Weak reference so the pending resend does not keep the view model alive
                val weakSelf by weak(this@SettingsViewModel)
                appDelegate.scanStoreManager.resendAllScans(it, appDelegate.userId, appDelegate.userToken){ res ->
                    weakSelf?.handleResult(res)
                }
            }
        }
    }

}
