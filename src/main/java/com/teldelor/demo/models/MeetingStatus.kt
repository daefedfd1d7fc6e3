package com.teldelor.demo.models

import com.google.gson.annotations.SerializedName

/**
 * The state of a meeting as the server and the database give it.
 */
enum class MeetingStatus {
    @SerializedName("confirmed") Confirmed,
    @SerializedName("pending") Pending,
    @SerializedName("incoming") Incoming,
    @SerializedName("cancelled") Cancelled,
}
