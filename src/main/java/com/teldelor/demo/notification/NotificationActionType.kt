/*
 * Lists notification categories, each tied to an Android notification channel whose ID joins the
 * app package name and the channel label. fromString resolves a string to a type, with Unknown as
 * the fallback. createNotificationChannel registers the matching channel with high importance
 * through FCMHandler.
 */
package com.teldelor.demo.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Parcelable
import com.teldelor.demo.app.EPApplication
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
enum class NotificationActionType(private val channel: String): Parcelable {
    @SerializedName("appointment")
    Meeting("Meeting"),
    @SerializedName("favorite")
    Favorite("Connection"),
    @SerializedName("message")
    Message("Message"),
    @SerializedName("system")
    System("System"),
    @SerializedName("session")
    Session("Session"),
    Unknown("Unknown"),
    @SerializedName("rating")
    Rating("Meeting Rating");

    @IgnoredOnParcel
    val channelId: String = "${EPApplication.epApp.packageName}-${channel}"

    fun createNotificationChannel(context: Context) {
        FCMHandler.createNotificationChannel(context, NotificationManager.IMPORTANCE_HIGH, true,
            channel, channelId, "Notification channel for ${channel}.")
    }

    companion object {
        fun fromString(text: String?): NotificationActionType {
            val element: NotificationActionType? = NotificationActionType.values().find {
                // toString is not overridden here, so this matches constant names such as
                // "Rating", not serialized names such as "rating".
                it.toString() == text
            }
            return element ?: Unknown
        }
    }
}
