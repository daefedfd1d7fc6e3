/*
 * Before the message list is refreshed, the open popup menu is hidden when its message no longer
 * appears in the new list.
 */
package com.teldelor.demo.messages.list

import androidx.lifecycle.viewModelScope
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.entity.helpers.MessageOwner
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun MessagesListViewModel.updateMessagesAfterAction(list: List<MessageOwner>) {
    val messageOnActionCopy = messageOnAction ?: run {
        updateMessages(list)
        return
    }

    // the message with an open popup menu is gone from the list: hide the menu
    val notContain = withContext(contextDefault) {
        val contain = list.any {
            // Matched with ==, so the equals of the message type decides whether it is still
            // present.
            it.message == messageOnActionCopy
        }
        contain.not()
    }
    if (notContain) {
        viewModelScope.launch {
            _hideMessagePopupMenu.value = SingleEventInfo(true)
        }
    }
    updateMessages(list)
}
