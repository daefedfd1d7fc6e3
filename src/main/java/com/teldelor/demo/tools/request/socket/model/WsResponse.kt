package com.teldelor.demo.tools.request.socket.model

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.pojo.UserChatCardPojo
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * What the chat websocket sends: one JSON object whose "type" names the subclass
 * (see [WsResponseDeserializer]). Every answer may carry an error code and message; its status is
 * a [Status], except on the analytics acknowledgement ([WsResponseShort]), where it is a Boolean.
 */
@Keep
sealed class WsResponse {
    abstract val status: Any?

    @SerializedName("errorCode")
    val errorCode: Int? = null

    @SerializedName("errorMessage")
    val errorMessage: String? = null

    enum class Status {
        @SerializedName("ok")
        Ok,

        @SerializedName("error")
        Error,

        @SerializedName("delete")
        Delete,
    }

    /**
     * A chat message as the server keeps it. correspondent is the server's key of the message;
     * direction is seen from the user the socket belongs to.
     */
    @Keep
    data class ChatMessage(
        @SerializedName("uuid") val uuid: String,
        @SerializedName("correspondent") val correspondent: String? = null,
        @SerializedName("chatId") val chatId: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("senderID") val senderID: Long? = null,
        @SerializedName("direction") val direction: ChatMessageDirection? = null,
        @SerializedName("createdAt") val createdAt: ZonedDateTime? = null,
        @SerializedName("isRead") val isRead: Boolean = false,
    )

    /** The key of what a removal, read or deletion is about. */
    @Keep
    data class Reference(
        @SerializedName("id") val id: String? = null,
        @SerializedName("uuid") val uuid: String? = null,
        @SerializedName("correspondent") val correspondent: String? = null,
        @SerializedName("message") val message: String? = null,
    )

    @Keep
    data class WsUserInfoResponse(@SerializedName("status") override val status: Status? = null) : WsResponse()

    @Keep
    data class WsMessageResponse(
        @SerializedName("status") override val status: Status? = null,
        @SerializedName("data") val data: ChatMessage? = null,
    ) : WsResponse()

    @Keep
    data class WsRemoveChatResponse(
        @SerializedName("status") override val status: Status? = null,
        @SerializedName("data") val data: Reference? = null,
    ) : WsResponse()

    @Keep
    data class WsReadChatResponse(
        @SerializedName("status") override val status: Status? = null,
        @SerializedName("data") val data: Reference? = null,
    ) : WsResponse()

    @Keep
    data class WsSignOut(@SerializedName("status") override val status: Status? = null) : WsResponse()

    @Keep
    data class WsChatsListResponse(
        @SerializedName("status") override val status: Status? = null,
        @SerializedName("chats") val chats: List<UserChatCardPojo>? = null,
        @SerializedName("isLastPage") val isLastPage: Boolean = true,
    ) : WsResponse()

    @Keep
    data class WsMessagesListResponse(
        @SerializedName("status") override val status: Status? = null,
        @SerializedName("messages") val messages: List<ChatMessage>? = null,
        @SerializedName("isGroup") val isGroup: Boolean = false,
        @SerializedName("offset") val offset: String? = null,
        @SerializedName("lastEvaluatedKey") val lastEvaluatedKey: String? = null,
        @SerializedName("correspondent") val correspondent: String? = null,
    ) : WsResponse()

    @Keep
    data class WsGroupChat(
        @SerializedName("status") override val status: Status? = null,
        @SerializedName("data") val data: UserChatCardPojo? = null,
    ) : WsResponse()

    @Keep
    data class WsGroupChatDelete(
        @SerializedName("status") override val status: Status? = null,
        @SerializedName("data") val data: Reference? = null,
    ) : WsResponse()

    @Keep
    data class WsRemoveMessage(
        @SerializedName("status") override val status: Status? = null,
        @SerializedName("data") val data: Reference? = null,
    ) : WsResponse()

    /** The server's acknowledgement of an analytics row: status true and the row's uuid. */
    @Keep
    data class WsResponseShort(
        @SerializedName("status") override val status: Boolean = false,
        @SerializedName("uuid") val uuid: String? = null,
    ) : WsResponse()

    @Keep
    data class WsPong(@SerializedName("status") override val status: Status? = null) : WsResponse()

    /** A type this app does not know. */
    @Keep
    data class None(@SerializedName("status") override val status: Status? = null) : WsResponse()
}
