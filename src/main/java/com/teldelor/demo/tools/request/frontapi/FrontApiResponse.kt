package com.teldelor.demo.tools.request.frontapi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every reply of the front API: the payload, or the errors that stopped it.
 */
@Keep
data class FrontApiResponse<T>(
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("errors")
    val errors: List<ErrorDescription>? = null,
    @SerializedName("code")
    val code: Int? = null,
)

@Keep
data class ErrorDescription(
    @SerializedName("message")
    val message: String? = null,
)

@Keep
data class FileValueDescription(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("size")
    val size: Long = 0,
    @SerializedName("format")
    val format: String? = null,
    @SerializedName("return_id")
    val returnId: Long = 0,
)

/**
 * The files stored by `api/v1/upload/file`.
 */
@Keep
data class SendFileDescriptionList(
    @SerializedName("list")
    val list: List<FileValueDescription>? = null,
)

@Keep
data class CountriesResponse(
    @SerializedName("list")
    val list: List<String>? = null,
)

/**
 * A meeting rating as `api/v1/profile/rateAppointment` takes it; customFormsFields are the
 * answers of the rating form by field name. fromDataMap holds the same answers by field id, as
 * they are stored with the rating; it is not sent.
 */
@Keep
data class MeetingRateRequestModel(
    @SerializedName("meeting_id")
    val meeting: Long,
    @SerializedName("account_id")
    val account: Long,
    @SerializedName("rate")
    val rate: Int,
    @SerializedName("like")
    val like: Int,
    @SerializedName("not_take_place")
    val notTakePlace: String,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("fields")
    val customFormsFields: Map<String, String>?,
    @Transient
    val fromDataMap: Map<Long, String>? = null,
)
