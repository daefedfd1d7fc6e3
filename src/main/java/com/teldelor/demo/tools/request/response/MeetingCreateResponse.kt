package com.teldelor.demo.tools.request.response

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.pojo.UserMeetingPojo
import com.google.gson.annotations.SerializedName

/**
 * The reply of creating or saving a meeting: the meeting's id and, when the server sends it, the
 * meeting as stored; message tells why a false status failed.
 */
@Keep
data class MeetingCreateResponse(
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("msg")
    val message: String? = null,
    @SerializedName("meeting")
    val meeting: UserMeetingPojo? = null,
)
