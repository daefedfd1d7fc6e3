package com.teldelor.demo.notification.model

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.notification.NotificationActionType

/**
 * The data part of a push message. sync carries the meeting or account the push is about as JSON,
 * actionUrl the link of a system push.
 */
data class PushNotificationModel(
    @SerializedName("id") override val id: Int = -1,
    @SerializedName("uuid") override val uuid: String? = null,
    @SerializedName("action_type") override val actionType: NotificationActionType? = null,
    @SerializedName("title") override val title: String? = null,
    @SerializedName("message") override val body: String? = null,
    @SerializedName("receiver") override val receiver: Long? = null,
    @SerializedName("info") override val info: String? = null,
    @SerializedName("sync") val sync: String? = null,
    @SerializedName("action_url") val actionUrl: String? = null,
    @SerializedName("stat_list_id") val statListId: Int? = null,
) : NotificationShowInterface {

    companion object {
        private val gson = Gson()

        /**
         * Reads the message's data map (all values are strings); null when a value has the wrong
         * form. An action type the app does not know stays null.
         */
        fun fromMap(data: Map<String, String>): PushNotificationModel? = try {
            gson.fromJson(gson.toJsonTree(data), PushNotificationModel::class.java)
        } catch (e: JsonParseException) {
            null
        } catch (e: NumberFormatException) {
            null
        }
    }
}
