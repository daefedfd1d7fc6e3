package com.teldelor.demo.messages.list

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAccountByIdAndStartChat(
    accountId: Long,
    onError: () -> Unit,
    wr: WeakRef<Activity>,
) {
    // The activity is only held weakly; it may be gone once the lookup finishes.
    val weakActivity by wr
    // The lookup runs on IO. A null dbRepository gives null here.
    val account = withContext(Dispatchers.IO) {
        AppDelegate.instance.dbRepository?.account(accountId)
    }
    // A collected activity ends silently; a missing account calls onError.
    if (account != null) {
        weakActivity?.let { activity ->
            MessagesListActivity.startChatAccount(activity, account, onError)
        }
    } else {
        onError()
    }
}
