/*
 * Fills a chat-launch Intent from an Account: a ChatGroupCardHelper extra, a hierarchy flag and
 * the new-task flag, applied in place through Intent.also.
 */
package com.teldelor.demo.messages.list

import android.content.Intent
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper

internal fun Intent.applyChatAccount(account: Account): Intent = also(ChatAccountExtras(account))

private class ChatAccountExtras(
    private val account: Account,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(MessagesListActivity.ARG_CHAT_CARD, ChatGroupCardHelper(account))
        intent.putExtra("is_hierarchy", true)
        // Assigning flags replaces any flags set earlier.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
}
