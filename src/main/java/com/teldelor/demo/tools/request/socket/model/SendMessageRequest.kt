/*
 * Builds the action-and-data envelopes that the chat websocket client serializes and sends. Each
 * factory fixes the action name and fills data with a map whose keys the server reads, so renaming
 * a key changes the wire format. Gson writes the map values by their runtime types. This is why
 * lists of GroupChatUser or UserGroupInfoData become arrays of objects with an id.
 */
package com.teldelor.demo.tools.request.socket.model

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.ChatAccountRole
import com.teldelor.demo.tools.db.entity.user.UserChatMessageEntity
import com.google.gson.annotations.SerializedName

/**
 * A request sent over the chat websocket: what to do (action) and its values (data).
 * A message travels with the same keys as [WsResponse.ChatMessage].
 */
@Keep
data class SendMessageRequest(
    @SerializedName("action")
    val action: String,
    @SerializedName("data")
    val data: Map<String, Any?>? = null,
) {
    companion object {
        /**
         * A single shared instance with null data. It is immutable, so the same object can be sent
         * any number of times.
         */
        val ping = SendMessageRequest("ping")

        /**
         * Unlike ping, this creates a new request on each call, and its data stays null.
         */
        fun getChatsList() = SendMessageRequest("getChats")

        /**
         * requestUserType travels under the isGroup key. lastKey, limit and cache are passed
         * through unchanged.
         */
        fun chatMessages(correspondentUuid: String, lastKey: String, requestUserType: Boolean, limit: Int, cache: Boolean) =
            SendMessageRequest(
                "getMessages", mapOf(
                    "correspondent" to correspondentUuid,
                    "lastKey" to lastKey,
                    "isGroup" to requestUserType,
                    "limit" to limit,
                    "cache" to cache,
                )
            )

        /**
         * Copies uuid, chatId, message and createdAt from the stored entity, so the server gets
         * the same uuid as the local row.
         */
        fun newMessage(message: UserChatMessageEntity, isGroup: Boolean, chatName: String?) =
            SendMessageRequest(
                "sendMessage", mapOf(
                    "uuid" to message.uuid,
                    "chatId" to message.chatId,
                    "message" to message.message,
                    "createdAt" to message.createdAt,
                    "isGroup" to isGroup,
                    "chatName" to chatName,
                )
            )

        /**
         * Names the message only by its uuid and chatId.
         */
        fun messageSetRead(message: UserChatMessageEntity) =
            SendMessageRequest("setRead", mapOf("uuid" to message.uuid, "chatId" to message.chatId))

        fun removeChat(account: String, isGroup: Boolean) =
            SendMessageRequest("removeChat", mapOf("correspondent" to account, "isGroup" to isGroup))

        /**
         * Either value may be null, and it is still put in the map under its key.
         */
        fun deleteMessage(correspondent: String?, chatId: String?) =
            SendMessageRequest("deleteMessage", mapOf("correspondent" to correspondent, "chatId" to chatId))

        fun leaveChat(chat: String) = SendMessageRequest("leaveChat", mapOf("chatId" to chat))

        fun setGroupChatName(chat: String, name: String) =
            SendMessageRequest("setChatName", mapOf("chatId" to chat, "name" to name))

        /**
         * role goes into the map as the enum value, so its JSON form is whatever Gson writes for
         * ChatAccountRole.
         */
        fun setGroupChatRole(chat: String, account: Long, role: ChatAccountRole) =
            SendMessageRequest("setChatRole", mapOf("chatId" to chat, "account" to account, "role" to role))

        /**
         * Uses chatId for an existing chat, whereas createGroupChat below sends a name and no chat
         * id.
         */
        fun addChatUsers(chat: String, users: List<GroupChatUser>) =
            SendMessageRequest("addChatUsers", mapOf("chatId" to chat, "users" to users))

        fun createGroupChat(title: String, users: List<UserGroupInfoData>) =
            SendMessageRequest("createGroupChat", mapOf("name" to title, "users" to users))
    }
}
