package com.teldelor.demo.models

import androidx.annotation.StringRes
import com.teldelor.demo.R
import com.google.gson.annotations.SerializedName

/**
 * The state of a meeting as the server and the database give it.
 */
enum class MeetingStatus(@StringRes val titleId: Int) {
    @SerializedName("confirmed") Confirmed(R.string.meeting_status_confirmed),
    @SerializedName("pending") Pending(R.string.meeting_status_pending),
    @SerializedName("incoming") Incoming(R.string.meeting_status_incoming),
    @SerializedName("cancelled") Cancelled(R.string.meeting_status_cancelled),
}
