/*
 * Maps notification action keywords to enum constants. Gson reads the lowercase serialized names,
 * while fromString looks up constant names and falls back to Unknown. The enum is Parcelable so it
 * can travel in intents.
 */
package com.teldelor.demo.notification

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class NotificationAction: Parcelable {
    @SerializedName("create")
    MeetingCreate,
    @SerializedName("confirm")
    MeetingConfirm,
    @SerializedName("cancel")
    MeetingCancel,
    @SerializedName("reschedule")
    MeetingReschedule,
    @SerializedName("reminder")
    MeetingReminder,
    @SerializedName("profile")
    FavouriteProfile,
    @SerializedName("product")
    FavouriteProduct,
    @SerializedName("exhibitor")
    FavouriteExhibitor,
    @SerializedName("new")
    New,
    @SerializedName("changed")
    Changed,
    Unknown;

    companion object {
        /**
         * Compares against the constant name, so "MeetingCreate" returns MeetingCreate, while the
         * serialized form "create" or a null returns Unknown.
         */
        fun fromString(text: String?): NotificationAction {
            val element: NotificationAction? = NotificationAction.values().find {
                it.name == text
            }
            return element ?: Unknown
        }
    }
}
