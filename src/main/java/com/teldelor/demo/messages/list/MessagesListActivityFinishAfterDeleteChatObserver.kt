/*
 * Builds a LiveData observer that closes the activity when a delete-chat event carries true.
 */
package com.teldelor.demo.messages.list

import androidx.lifecycle.Observer
import com.teldelor.demo.models.livedata.SingleEventInfo

internal fun MessagesListActivity.finishAfterDeleteChatObserver() =
    Observer<SingleEventInfo<Boolean>?>(FinishAfterDeleteChatAction(this))

private class FinishAfterDeleteChatAction(
    private val activity: MessagesListActivity,
) : (SingleEventInfo<Boolean>?) -> Unit {

    override fun invoke(info: SingleEventInfo<Boolean>?) {
        // A null event or null content is ignored; false is only logged.
        info?.infoOrNull?.also { finish ->
            activity.logd { "finishAfterDeleteChat = $finish" }
            if (finish) {
                activity.finish()
            }
        }
    }
}
