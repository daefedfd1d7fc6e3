/*
 * Fills MessagesListViewModel from a chat card: first from the given card, then from each non-null
 * card that repository.chatCardFlow emits for that chat id, calling obtainMessages every time.
 * Both the card flow and the color flow run in the receiver scope until it is cancelled.
 */
package com.teldelor.demo.messages.list

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.models.livedata.SingleEventInfo
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.helpers.ChatGroupCardHelper
import com.teldelor.libraries.utils.extension.fromJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CoroutineScope.loadChatCard(model: MessagesListViewModel, chatCardSource: ChatGroupCardHelper) {
    model.userChatRole =
        chatCardSource.accountInfo?.firstOrNull { mm -> mm.id == AppDelegate.instance.userId }?.role
            ?: ChatAccountRole.User

    // Read-only is false when accountInfo is null or lists no entry with the current user id.
    model._isReadOnly.value =
        chatCardSource.accountInfo?.firstOrNull { mm -> mm.id == AppDelegate.instance.userId }?.ro
            ?: false

    model._chatCountParticipants.value = chatCardSource.accountInfo?.size ?: 0
    // Raised before subscribing; in this code only a null emission lowers it again.
    model.progress++
    model.repository
        ?.chatCardFlow(chatCardSource.chat.id)
        ?.flowOn(Dispatchers.Default + model.errorHandler)
        ?.onEach { item ->
            if (item != null) {
                // Role is refreshed on each emission, but _isReadOnly keeps its initial value.
                model.userChatRole =
                    item.accountInfo?.firstOrNull { mm -> mm.id == AppDelegate.instance.userId }?.role
                        ?: ChatAccountRole.User
                // Name is decoded for the current locale language, or is empty when the card has
                // none.
                model.chatName = item.chat.name?.fromJson(AppDelegate.instance.locale.language) ?: ""
                model._chatCountParticipants.value = item.accountInfo?.size ?: 0
                model._chatCard.value = item
                model._account.value = item.account
                model.obtainMessages(item)
            } else {
                // the chat card disappeared: close the screen if the chat was never created
                if ((model._chatCard.value as ChatGroupCardHelper).chat.isCreated.not()) {
                    model._finishAfterDeleteChat.value = SingleEventInfo(true)
                }
                model.progress--
            }
        }
        ?.launchIn(this)

    AppDelegate.instance.colorTimeSignature
        .onEach { model.updateColors(it) }
        .launchIn(this)
}
