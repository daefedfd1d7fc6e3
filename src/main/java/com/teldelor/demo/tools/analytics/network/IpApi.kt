package com.teldelor.demo.tools.analytics.network

import retrofit2.http.GET

/**
 * The ip-info lookup: the country and address this device is seen from.
 */
interface IpApi {
    @GET("json")
    suspend fun getIpInfo(): IpInfoEntity
}
