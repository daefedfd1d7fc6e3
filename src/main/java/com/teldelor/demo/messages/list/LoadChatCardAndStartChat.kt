package com.teldelor.demo.messages.list

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadChatCardAndStartChat(chatId: String, wr: WeakRef<Activity>) {
    // The activity is only held weakly; it may be gone once the lookup finishes.
    val weakActivity by wr
    // A null repository or an unknown chatId gives null.
    val helper = withContext(Dispatchers.IO) {
        AppDelegate.instance.dbRepository?.chatCard(chatId)
    }
    // With a null helper or a collected activity, no chat is started.
    if (helper != null) {
        weakActivity?.let { activity ->
            MessagesListActivity.startChat(activity, helper)
        }
    }
}
