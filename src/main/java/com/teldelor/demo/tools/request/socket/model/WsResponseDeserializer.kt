/*
 * Lets Gson read any chat socket message as a WsResponse by reading its "type" key first, then
 * parsing the same JSON again as the chosen subclass. The when table is the only place that maps
 * type strings to classes. A new message kind therefore needs both a subclass and a branch here.
 */
package com.teldelor.demo.tools.request.socket.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Picks the [WsResponse] subclass by the object's "type"; an unknown or missing type gives
 * [WsResponse.None].
 */
class WsResponseDeserializer : JsonDeserializer<WsResponse> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): WsResponse {
        // A missing, null, object or array type gives null and so None. A number such as 5 reads
        // as "5" and also falls to None. Input that is not a JSON object throws from asJsonObject.
        val type = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
        val subclass = when (type) {
            "userInfo" -> WsResponse.WsUserInfoResponse::class.java
            "message" -> WsResponse.WsMessageResponse::class.java
            "removeChat" -> WsResponse.WsRemoveChatResponse::class.java
            "readChat" -> WsResponse.WsReadChatResponse::class.java
            "signOut" -> WsResponse.WsSignOut::class.java
            "chats" -> WsResponse.WsChatsListResponse::class.java
            "messages" -> WsResponse.WsMessagesListResponse::class.java
            "groupChat" -> WsResponse.WsGroupChat::class.java
            "groupChatDelete" -> WsResponse.WsGroupChatDelete::class.java
            "removeMessage" -> WsResponse.WsRemoveMessage::class.java
            "analytic" -> WsResponse.WsResponseShort::class.java
            "pong" -> WsResponse.WsPong::class.java
            else -> WsResponse.None::class.java
        }
        // The whole object, type key included, is parsed into the subclass. Keys with no matching
        // field, such as type, are ignored, and errorCode and errorMessage fill the inherited
        // fields.
        return context.deserialize(json, subclass)
    }
}
