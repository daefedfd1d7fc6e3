/*
 * Retrofit interface with two form-encoded POSTs that share the same fields, one for normal
 * actions and one for sponsor actions, each answering with a status and a message.
 */
package com.teldelor.demo.tools.analytics.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Sends stored analytic actions; `actions` is the list of action ids as "[a, b]".
 */
interface AnalyticApi {

    /**
     * Every field has a default, so a field missing from the reply keeps its default; an absent
     * status reads as false.
     */
    @Keep
    data class StoreResponse(
        @SerializedName("status")
        val status: Boolean = false,
        @SerializedName("message")
        val message: String? = null,
    )

    /**
     * event is non-null here, although the stored row's event may be null, so callers must resolve
     * it before sending.
     */
    @FormUrlEncoded
    @POST("api/analytics/store")
    suspend fun store(
        @Field("account_id") account: Long?,
        @Field("token") token: String?,
        @Field("event_id") event: Long,
        @Field("account_types") accountTypes: String?,
        @Field("app_id") appId: Int,
        @Field("actions") actions: String,
    ): StoreResponse

    @FormUrlEncoded
    @POST("api/analytics/storeSponsor")
    suspend fun storeSponsor(
        @Field("account_id") account: Long?,
        @Field("token") token: String?,
        @Field("event_id") event: Long,
        @Field("account_types") accountTypes: String?,
        @Field("app_id") appId: Int,
        @Field("actions") actions: String,
    ): StoreResponse
}
