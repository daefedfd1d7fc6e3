/*
 * Supplies a function object that builds a new ApiServiceRepository over the authorized Retrofit
 * ApiService on each call.
 */
package com.teldelor.demo.app

import com.teldelor.demo.tools.request.ApiRequest
import com.teldelor.demo.tools.request.networking.ApiServiceRepository

internal object ApiServiceRepositoryFactory : () -> ApiServiceRepository {
    override fun invoke() =
            ApiServiceRepository(ApiRequest.retrofitAuthorized.create(ApiRequest.ApiService::class.java))
}
