/*
 * Converts each non-null ChatNotificationCard into a one-element list that holds a synthetic
 * ChatCardHelper, then emits it downstream. That entry uses placeholder chat id "-1" and account
 * id -1, with fixed names, so it can sit in a chat-card list.
 */
package com.teldelor.demo.tools.db.repository

import com.teldelor.demo.tools.db.entity.common.AccountEntity
import com.teldelor.demo.tools.db.entity.helpers.Account
import com.teldelor.demo.tools.db.entity.helpers.ChatCardHelper
import com.teldelor.demo.tools.db.entity.helpers.ChatNotificationCard
import com.teldelor.demo.tools.db.entity.user.UserChatCardEntity
import kotlinx.coroutines.flow.FlowCollector
import java.time.ZonedDateTime

/**
 * Generic in T only to satisfy FlowCollector. Every value is cast to ChatNotificationCard? on
 * arrival, so a value of any other type throws ClassCastException.
 */
class AdminNotificationCardTransformCollector<T>(
    private val downstream: FlowCollector<List<ChatCardHelper>>,
) : FlowCollector<T> {

    /**
     * A null card emits nothing, so collectors get no update for it. When the card has no time,
     * the chat time falls back to now. The card text fills both lastMessage fields, and the unread
     * count and max unread time are copied unchanged.
     */
    override suspend fun emit(value: T) {

        (value as ChatNotificationCard?)?.let { card ->
            downstream.emit(
                listOf(
                    ChatCardHelper(
                        chat = UserChatCardEntity(
                            id = "-1",
                            name = "Notification",
                            dateTime = card.time ?: ZonedDateTime.now(),
                            lastMessage = card.text
                        ),
                        unreadMessagesCount = card.unreadedCount,
                        maxUnreadedTime = card.maxTime,
                        lastMessage = card.text,
                        account = Account(
                            AccountEntity(
                                _id = -1,
                                firstName = "Admin",
                                lastName = "Notifications",
                            )
                        )
                    )
                )
            )
        }

    }

}
