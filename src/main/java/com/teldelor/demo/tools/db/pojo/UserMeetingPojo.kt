package com.teldelor.demo.tools.db.pojo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.teldelor.demo.models.MeetingStatus

/**
 * One meeting of the sync feed (and of a meeting push), as the server sends it.
 */
@Keep
data class UserMeetingPojo(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("status") val status: MeetingStatus? = null,
    @SerializedName("start") val start: Long? = null,
    @SerializedName("end") val end: Long? = null,
    @SerializedName("duration") val duration: Int? = null,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("table") val table: Long? = null,
    @SerializedName("host") val host: Long? = null,
    @SerializedName("guest") val guest: Long? = null,
    @SerializedName("hosts") val hosts: List<Long>? = null,
    @SerializedName("guests") val guests: List<Long>? = null,
    @SerializedName("products") val products: List<Long>? = null,
    @SerializedName("images") val images: List<Long>? = null,
    @SerializedName("tags") val tags: List<Long>? = null,
    @SerializedName("media") val media: List<Long>? = null,
    @SerializedName("media_info") val mediaInfo: List<MediaInfo?>? = null,
    @SerializedName("ratings") val ratings: List<Rating?>? = null,
    @SerializedName("checked") val checked: List<Long>? = null,
    @SerializedName("locked") val locked: Boolean = false
) {

    /**
     * A file attached to the meeting.
     */
    @Keep
    data class MediaInfo(
        @SerializedName("id") val mediaId: Long = 0L,
        @SerializedName("url") val publicUrl: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("format") val format: String? = null,
        @SerializedName("size") val size: Long? = null,
        @SerializedName("timestamp") val timeStamp: Long? = null
    )

    /**
     * One participant's rating of the meeting; formData holds the values of the rating form by
     * field id.
     */
    @Keep
    data class Rating(
        @SerializedName("contact_id") val contactId: Long = 0L,
        @SerializedName("rate") val rate: Int? = null,
        @SerializedName("like") val like: Int? = null,
        @SerializedName("notes") val notes: String? = null,
        @SerializedName("not_take_place") val notTakePlace: Boolean? = null,
        @SerializedName("form_data") val formData: Map<Long, Any?>? = null
    )
}
