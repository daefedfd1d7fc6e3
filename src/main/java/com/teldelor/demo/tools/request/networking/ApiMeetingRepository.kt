/*
 * Turns app-side meeting values into the flat query and form fields of the event server's meeting
 * endpoints, and hands each reply back through a ResponseHandler. ApiMeetings declares the
 * endpoints for Retrofit. The public suspend methods with the same names do the conversions and
 * delegate one to one. The nested data classes are the Gson shapes of the replies. By default the
 * endpoints come from ApiRequest.retrofitAuthorized, and both collaborators can be passed in
 * instead, for example a fake ApiMeetings. No state is kept between calls.
 */
package com.teldelor.demo.tools.request.networking

import androidx.annotation.Keep
import com.teldelor.demo.tools.db.entity.helpers.AvailableTime
import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.response.CheckinResponse
import com.teldelor.demo.tools.request.response.MeetingCreateResponse
import com.teldelor.libraries.utils.networking.ResponseHandler
import com.google.gson.annotations.SerializedName
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.time.ZonedDateTime

/**
 * The meeting calls of the event server: free times, tables, create, save, confirm, cancel and
 * check-in. Each wraps its call in responseHandler.handleRequest. Id lists travel comma-joined,
 * times as epoch seconds.
 */
class ApiMeetingRepository(
    private val api: ApiMeetings = ApiRequest.retrofitAuthorized.create(ApiMeetings::class.java),
    private val responseHandler: ResponseHandler = ResponseHandler(),
) {
    /**
     * Retrofit builds the implementation of this interface. Each method suspends, and a failed
     * call throws out of it into the handleRequest that wraps it.
     */
    interface ApiMeetings {
        /**
         * hosts and guests arrive here already comma-joined. Retrofit leaves out null query
         * values, so a null zoneId sends no zone_id parameter at all.
         */
        @GET("api/meeting/times")
        suspend fun checkAvailableTimes(
            @Query("hosts") hosts: String,
            @Query("guests") guests: String,
            @Query("zone_id") zoneId: Long?,
            @Query("location") location: String,
        ): AvailableTimesResponse

        /**
         * start and end are epoch seconds, and the reply lists the free tables by id.
         */
        @GET("api/meeting/tables")
        suspend fun tablesFor(
            @Query("zone_id") zone: Long,
            @Query("start") timeStart: Long,
            @Query("end") timeEnd: Long,
        ): MeetingWizardTablesResponse

        @FormUrlEncoded
        @POST("api/meeting/create")
        suspend fun create(
            @Field("start") start: Long,
            @Field("hosts") hosts: String,
            @Field("guests") guests: String,
            @Field("subject") subject: String?,
            @Field("description") description: String?,
            @Field("location") location: String?,
            @Field("location_other") locationOther: String?,
            @Field("table") table: Long?,
            @Field("duration") duration: Int?,
            @Field("products") products: String,
            @Field("images") images: String,
            @Field("medias") medias: String,
            @Field("media_ids") mediaIds: String,
        ): MeetingCreateResponse

        /**
         * Takes the same fields as create plus id, the meeting to overwrite, and the reply has the
         * same shape.
         */
        @FormUrlEncoded
        @POST("api/meeting/save")
        suspend fun save(
            @Field("id") id: Long,
            @Field("start") start: Long,
            @Field("hosts") hosts: String,
            @Field("guests") guests: String,
            @Field("subject") subject: String?,
            @Field("description") description: String?,
            @Field("location") location: String?,
            @Field("location_other") locationOther: String?,
            @Field("table") table: Long?,
            @Field("duration") duration: Int?,
            @Field("products") products: String,
            @Field("images") images: String,
            @Field("medias") medias: String,
            @Field("media_ids") mediaIds: String,
        ): MeetingCreateResponse

        @FormUrlEncoded
        @POST("api/meeting/confirm")
        suspend fun confirm(@Field("id") id: Long): MeetingStatusResponse

        /**
         * A null reason leaves the reason field out of the form.
         */
        @FormUrlEncoded
        @POST("api/meeting/cancel")
        suspend fun cancel(@Field("id") id: Long, @Field("reason") reason: String?): MeetingStatusResponse

        /**
         * No parameter is nullable, so all four fields are always in the body.
         */
        @FormUrlEncoded
        @POST("api/meeting/checkin")
        suspend fun checkinMeeting(
            @Field("id") id: Long,
            @Field("code") code: String,
            @Field("user_id") userId: Long,
            @Field("token") token: String,
        ): CheckinResponse
    }

    /**
     * The reply of confirm and cancel; msg tells why a false status failed.
     */
    @Keep
    data class MeetingStatusResponse(
        @SerializedName("status")
        val status: Boolean = false,
        @SerializedName("msg")
        val msg: String? = null,
    )

    /**
     * Every parameter has a default, so Kotlin gives the class a no-argument constructor. Gson
     * uses it, so a reply missing any key keeps status false or a null list.
     */
    @Keep
    data class AvailableTimesResponse(
        @SerializedName("status")
        val status: Boolean = false,
        @SerializedName("msg")
        val msg: String? = null,
        @SerializedName("times")
        val times: List<AvailableTime>? = null,
    )

    /**
     * Only the id is read from each table entry, and any other keys of the entry are ignored.
     */
    @Keep
    data class TableResponseItem(
        @SerializedName("id")
        val id: Long = 0,
    )

    /**
     * The tables of a zone that are free in a time span.
     */
    @Keep
    data class MeetingWizardTablesResponse(
        @SerializedName("status")
        val status: Boolean = false,
        @SerializedName("msg")
        val msg: String? = null,
        @SerializedName("tables")
        val tables: List<TableResponseItem>? = null,
    )

    /**
     * Joins the id lists, so hosts [4, 9] becomes "4,9". An empty list is sent as an empty value.
     */
    suspend fun checkAvailableTimes(hosts: List<Long>, guests: List<Long>, zoneId: Long?, location: String) =
        responseHandler.handleRequest {
            api.checkAvailableTimes(hosts.joinToString(","), guests.joinToString(","), zoneId, location)
        }

    /**
     * toEpochSecond keeps the instant, so the zone that timeStart and timeEnd carry does not
     * change the seconds sent.
     */
    suspend fun tablesFor(zone: Long, timeStart: ZonedDateTime, timeEnd: ZonedDateTime) = responseHandler.handleRequest {
        api.tablesFor(zone, timeStart.toEpochSecond(), timeEnd.toEpochSecond())
    }

    /**
     * Unlike checkAvailableTimes, hosts and guests come as strings the caller has already joined.
     * Only the product, image, media and media id lists are joined here.
     */
    suspend fun create(
        start: Long, hosts: String, guests: String, subject: String?, description: String?,
        location: String?, locationOther: String?, table: Long?, duration: Int?,
        products: List<Long>, images: List<Long>, medias: List<Long>, mediaIds: List<Long>,
    ) = responseHandler.handleRequest {
        // Argument order must match ApiMeetings.create exactly, since the fields are positional.
        // For example, products [12, 15] is sent as "12,15".
        api.create(
            start, hosts, guests, subject, description, location, locationOther, table, duration,
            products.joinToString(","), images.joinToString(","), medias.joinToString(","), mediaIds.joinToString(",")
        )
    }

    /**
     * Does the same conversion as create. id picks the stored meeting that the server replaces.
     */
    suspend fun save(
        id: Long, start: Long, hosts: String, guests: String, subject: String?, description: String?,
        location: String?, locationOther: String?, table: Long?, duration: Int?,
        products: List<Long>, images: List<Long>, medias: List<Long>, mediaIds: List<Long>,
    ) = responseHandler.handleRequest {
        api.save(
            id, start, hosts, guests, subject, description, location, locationOther, table, duration,
            products.joinToString(","), images.joinToString(","), medias.joinToString(","), mediaIds.joinToString(",")
        )
    }

    /**
     * The id goes through as is, and the reply comes back wrapped by handleRequest, like cancel
     * below.
     */
    suspend fun confirm(id: Long) = responseHandler.handleRequest { api.confirm(id) }

    suspend fun cancel(id: Long, reason: String?) = responseHandler.handleRequest { api.cancel(id, reason) }

    /**
     * code, userId and token are passed straight through, and nothing is checked here before
     * sending.
     */
    suspend fun checkinMeeting(id: Long, code: String, userId: Long, token: String) = responseHandler.handleRequest {
        api.checkinMeeting(id, code, userId, token)
    }
}
