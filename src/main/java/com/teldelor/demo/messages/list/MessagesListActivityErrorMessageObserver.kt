/*
 * Builds a LiveData observer that shows each error message it receives as a long Snackbar on the
 * message edit area.
 */
package com.teldelor.demo.messages.list

import androidx.lifecycle.Observer
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.google.android.material.snackbar.Snackbar

internal fun MessagesListActivity.errorMessageObserver() =
    Observer<SingleEventInfo<Int>?>(ErrorMessageSnackbarAction(this))

private class ErrorMessageSnackbarAction(
    private val activity: MessagesListActivity,
) : (SingleEventInfo<Int>?) -> Unit {

    override fun invoke(info: SingleEventInfo<Int>?) {
        // A null event or null content shows nothing.
        info?.infoOrNull?.also { errorMessage ->
            activity.logd { "errorMessage = $errorMessage" }
            // The Int goes to Snackbar's resource-id overload, so it must be a string resource id.
            Snackbar.make(activity.binding.messageEditWrapper, errorMessage, Snackbar.LENGTH_LONG)
                .show()
        }
    }
}
