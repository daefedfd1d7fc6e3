/*
 * Fills a chat-launch Intent from a ChatCardHelper wrapped in a ChatGroupCardHelper; applyChatCard
 * changes and returns the same Intent through also.
 */
package com.teldelor.demo.messages.list

import android.content.Intent
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper

internal fun Intent.applyChatCard(card: ChatCardHelper): Intent = also(ChatCardExtras(card))

internal class ChatCardExtras(
    private val card: ChatCardHelper,
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(MessagesListActivity.ARG_CHAT_CARD, ChatGroupCardHelper(card))
        intent.putExtra("is_hierarchy", true)
        // Setting flags overwrites any set earlier.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
}
