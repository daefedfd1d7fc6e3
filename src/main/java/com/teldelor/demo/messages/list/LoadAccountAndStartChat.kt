/*
 * Looks up an account by id on the IO dispatcher, then back on the caller's context opens its chat
 * through MessagesListActivity.startChatAccount if the activity is still reachable.
 */
package com.teldelor.demo.messages.list

import android.app.Activity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.libraries.utils.extension.WeakRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadAccountAndStartChat(
    accountEntity: AccountEntity,
    onError: (() -> Unit)?,
    wr: WeakRef<Activity>,
) {
    // The activity is only held weakly; it may be gone once the lookup finishes.
    val weakActivity by wr
    val account = withContext(Dispatchers.IO) {
        // A null dbRepository yields null here, so it takes the onError path just like a missing
        // account.
        AppDelegate.instance.dbRepository?.account(accountEntity.id)
    }
    if (account != null) {
        weakActivity?.let { activity ->
            MessagesListActivity.startChatAccount(activity, account, onError)
        }
    } else {
        onError?.invoke()
    }
}
